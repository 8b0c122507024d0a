/*
 * Lays out one content's child contents in a four-column grid under that content's title, and
 * hides the subject line of the shared list layout. Each cell is sized to a quarter of the screen
 * width. The activity itself is the cells' click listener and opens the content stored on the
 * tapped cell.
 */
package cn.ixbetec.party.ui.home.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.ContentModel;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.support.utils.DeviceUtil;
import cn.ixbetec.party.ui.activities.base.BaseAppCompatActivity;
import cn.ixbetec.party.ui.home.adapters.HomeCategoryAdapter;

/**
 * A section's contents in a grid of four columns; a tap opens the content.
 */
public class GridMenuActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private static final int COLUMNS = 4;

    public static void start(Context context, ContentObj content) {
        context.startActivity(new Intent(context, GridMenuActivity.class).putExtra("content", content));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentObj content = (ContentObj) getIntent().getSerializableExtra("content");
        // The content extra must be present; a null content throws here.
        setContentView(R.layout.activity_list, content.getContent_title());
        findViewById(R.id.tv_subject).setVisibility(View.GONE);
        RecyclerView rvContent = (RecyclerView) findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        // Cell width uses integer division; for example, a 1080-pixel screen gives 270 per cell,
        // and so does a 1081-pixel screen.
        rvContent.setAdapter(new HomeCategoryAdapter(this, content.getContents(), DeviceUtil.getScreenWidth(this) / COLUMNS, this));
    }

    @Override
    public void onClick(View v) {
        ContentModel.openContent(this, (ContentObj) v.getTag(R.string.tag_obj));
    }
}
