/*
 * Serves content screens in three ways. The two fetch methods pass ids and paging values to
 * apiService. openContent picks the activity to launch for a ContentObj from its content_type and,
 * for link types, its content_url. getContentDetail turns a ContentObj into an HTML page: it loads
 * the asset template ContentDetail.html and replaces its $name$ placeholders with the object's
 * fields and a run of image tags. openContent and getContentDetail are static and share no state
 * with the instance methods.
 */
package cn.ixbetec.party.support.api.models;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.ixbetec.party.support.api.models.base.BaseModel;
import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.ContentListDataObj;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.support.utils.DateUtil;
import cn.ixbetec.party.support.utils.DeviceUtil;
import cn.ixbetec.party.support.utils.FastData;
import cn.ixbetec.party.ui.activities.ContentListActivity;
import cn.ixbetec.party.ui.activities.H5TestActivity;
import cn.ixbetec.party.ui.activities.PdfViewActivity;
import cn.ixbetec.party.ui.activities.WebViewActivity;
import cn.ixbetec.party.ui.branch.activities.BranchContactsActivity;
import cn.ixbetec.party.ui.branch.activities.BranchEventDetailActivity;
import cn.ixbetec.party.ui.branch.activities.ChosenBookActivity;
import cn.ixbetec.party.ui.branch.activities.EventDetailActivity;
import cn.ixbetec.party.ui.branch.activities.EventListActivity;
import cn.ixbetec.party.ui.branch.activities.EventTimeDetailActivity;
import cn.ixbetec.party.ui.home.activities.PresenceShowActivity;
import cn.ixbetec.party.ui.home.activities.SpecialHomeActivity;
import cn.ixbetec.party.ui.mine.activities.StudyRankActivity;
import cn.ixbetec.party.ui.photo.ImgObj;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import rx.Observable;

public class ContentModel extends BaseModel {

    /**
     * Each fetch forwards its arguments unchanged to apiService and returns its Observable as is.
     */
    public Observable<BaseResponse<ContentListDataObj>> fetchContentList(long categoryId, int start, int pageSize, int type) {
        return apiService.fetchContentList(categoryId, start, pageSize, type);
    }

    public Observable<BaseResponse<ContentObj>> fetchContentDetail(long contentId, int type) {
        return apiService.fetchContentDetail(contentId, type);
    }

    /**
     * Shorter form that passes an empty title. Only BranchEventDetailActivity receives the title,
     * so every other type opens the same way with either form.
     */
    public static void openContent(Activity context, ContentObj contentObj) {
        openContent(context, contentObj, "");
    }

    /**
     * Dispatches on content_type. A type with no case here, such as 6 or 0, falls out of the
     * switch and nothing opens.
     */
    public static void openContent(Activity context, ContentObj contentObj, String title) {
        switch (contentObj.getContent_type()) {
            case ContentObj.CONTENT_LIST: //列表
                ContentListActivity.start(context, contentObj, 1);
                break;
            case ContentObj.CONTENT_OUT_REFRENCE: //外部链接
                String contentUrl = contentObj.getContent_url();
                // Any URL under five characters is emptied, so "abc", for example, is passed on as
                // "" rather than as a link.
                if (contentUrl.length() < 5) {
                    contentUrl = "";
                }
                // Only the exact string "activies/dangjianH5" goes to H5TestActivity, using a
                // fixed address that carries the current user id. Every other URL, including an
                // emptied one, opens in WebViewActivity under the content title.
                switch (contentUrl) {
                    case "activies/dangjianH5":
                        H5TestActivity.start(context, "http://www.partyapp.example/activies/dangjianH5/?userId=" + FastData.getUserId(), "答题测试");
                        break;
                    default:
                        WebViewActivity.startUrl(context, contentUrl, contentObj.getContent_title());
                        break;
                }
                break;
            case ContentObj.CONTENT_DETAIL: //文章
                // canAppendix is true only when content_appendix is 1; any other value opens the
                // plain web view.
                if (contentObj.canAppendix()) {//有附录
                    EventDetailActivity.start(context, contentObj);
                } else {
                    WebViewActivity.start(context, contentObj);
                }
                break;
            case ContentObj.CONTENT_EVENT:
                EventTimeDetailActivity.start(context, contentObj);
                break;
            case ContentObj.CONTENT_INNER_REFRENCE: //内部链接
                // Inner links are matched by exact string equality. A URL that matches none of the
                // five paths reaches the outer break, and nothing opens.
                if (contentObj.getContent_url().equals("/activities")) {
                    EventListActivity.start(context, contentObj);
                    break;
                } else if (contentObj.getContent_url().equals("/books")) {
                    ChosenBookActivity.start(context, contentObj);
                    break;

                } else if (contentObj.getContent_url().equals("/showtime")) {
                    PresenceShowActivity.start(context, contentObj);
                    break;
                } else if (contentObj.getContent_url().equals("/partybranch/members")) {
                    BranchContactsActivity.start(context);
                    break;
                } else if (contentObj.getContent_url().equals("/rank")) {
                    // Concatenating with "" hands the branch id over as a string.
                    StudyRankActivity.start(context, FastData.getBranchId() + "");
                    break;
                }
                break;
            case ContentObj.CONTENT_BRANCH_EVENT: //支部活动
                // This is the only branch that uses the title argument.
                BranchEventDetailActivity.start(context, contentObj, title);
                break;
            case ContentObj.CONTENT_MAIN_MENU:
                SpecialHomeActivity.launch(context, contentObj);
                break;
            case ContentObj.CONTENT_BOOK:
                PdfViewActivity.start(context, contentObj);
                break;
        }
    }

    /**
     * Returns the filled template. If anything throws, it returns an empty string instead;
     * examples are a missing asset, a null image list, or a context that is not an Activity, since
     * the cast below needs an Activity to read the screen width.
     */
    public static String getContentDetail(Context context, ContentObj contentObj) {
        String html = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getAssets().open("ContentDetail.html"));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            // Lines are joined with no separator, so the template's line breaks do not survive.
            while ((line = bufReader.readLine()) != null) {
                html += line;
            }
            bufReader.close();

            StringBuffer imgUrl = new StringBuffer();
            for (ImgObj imgObj : contentObj.getContent_images()) {
                imgUrl.append("<img src=").append("\"").append(TextUtils.htmlEncode(imgObj.getImage_url() + "@" + DeviceUtil.getScreenWidth((Activity) context) + "w_1e_1l_2o.webp")).append("\"").append("/>");
            }
            Log.e("imgUrl : ", imgUrl.toString());
            // Every field is HTML-escaped except content_html, which goes in as raw markup. The
            // time uses HH, so hours run 0–23.
            html = html.replace("$title$", TextUtils.htmlEncode(contentObj.getContent_title())).
                    replace("$subTitle$", TextUtils.htmlEncode(contentObj.getContent_subtitle())).
                    replace("$author$", TextUtils.htmlEncode(contentObj.getContent_author())).
                    replace("$time$", DateUtil.formatDate("yyyy年MM月dd日HH:mm", contentObj.getContent_time()))
                    .replace("$htmlContent$", contentObj.getContent_html()).
                            replace("$source$", TextUtils.htmlEncode(contentObj.getContent_source()));

            // With no images, the whole banner div is removed, which only works if the template
            // holds that div exactly as written here. Otherwise the tags replace $images$ inside
            // it.
            if (TextUtils.isEmpty(imgUrl.toString())) {
                html = html.replace("<div class=\"banner\">$images$</div>", "");
            } else {
                html = html.replace("$images$", imgUrl.toString());
            }

            Log.e("html : ", html);
        } catch (Exception e) {
            html = "";
            e.printStackTrace();
        }
        return html;
    }
}
