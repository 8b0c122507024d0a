/*
 * Carries one content item as a plain bean. Its content_type code, matched against the constants
 * here, decides which screen ContentModel.openContent shows it in. Items can nest through
 * contents. The detail page built by ContentModel.getContentDetail reads the title, subtitle,
 * author, time, source, html and images fields. Several int fields act as flags that count as set
 * only when equal to 1, and equality rests on id and title alone.
 */
package cn.ixbetec.party.support.api.models.objs;

import android.text.TextUtils;

import cn.ixbetec.party.R;
import cn.ixbetec.party.support.api.models.base.BaseObj;
import cn.ixbetec.party.ui.photo.ImgObj;

import java.util.List;

public class ContentObj extends BaseObj {

    /**
     * Type codes that ContentModel.openContent compares with content_type. No constant is defined
     * for 6, so an item with that code opens nothing there.
     */
    public static final int CONTENT_LIST = 1;// 列表页
    public static final int CONTENT_OUT_REFRENCE = 2;     // 外部链接
    public static final int CONTENT_DETAIL = 3;// 内容详情页
    public static final int CONTENT_EVENT = 4;
    public static final int CONTENT_INNER_REFRENCE = 5;     // 内部链接
    public static final int CONTENT_BRANCH_EVENT = 7;   //支部活动公告

    public static final int CONTENT_MAIN_MENU = 8;     //特色主题
    public static final int CONTENT_BOOK = 9;     //电子书

    private long content_id;
    private int content_type;
    private int content_category;
    private String content_icon;
    /**
     * Starts as the ic_party drawable and keeps it unless setContent_fake_icon changes it; this
     * holds for items made by the four-argument constructor too.
     */
    private int content_fake_icon = R.drawable.ic_party;
    private String content_title;
    private String content_subtitle;
    private String content_author;
    private long content_time;
    private String content_source;
    private String content_url;
    private String content_html;
    private int content_collection;
    /**
     * Child items; the four-argument constructor sets them.
     */
    private List<ContentObj> contents;
    private int content_appendix;//是否有附录  0 没有附录，1 有附录
    private List<ImgObj> content_images; //头部轮播图
    private int open;
    private long read_time;
    /**
     * select() reads this as a flag, where only 1 means selected.
     */
    private int isSelect;
    private int itemType = 0;
    private int content_list_type;
    private long activityId;//活动ID
    private int read_status;
    private int report_status;
    private boolean isNotice;//是否是公告

    public ContentObj() {
    }

    /**
     * Sets only the id, type, title and children. Every other field keeps its default of 0, false
     * or null, with itemType 0 and the ic_party icon.
     */
    public ContentObj(long content_id, int content_type, String content_title, List<ContentObj> contents) {
        this.content_id = content_id;
        this.content_type = content_type;
        this.content_title = content_title;
        this.contents = contents;
    }

    public boolean isNotice() {
        return isNotice;
    }

    public void setNotice(boolean notice) {
        isNotice = notice;
    }

    public long getRead_time() {
        return read_time;
    }

    public void setRead_time(long read_time) {
        this.read_time = read_time;
    }

    public int getReport_status() {
        return report_status;
    }

    public void setReport_status(int report_status) {
        this.report_status = report_status;
    }

    public int getRead_status() {
        return read_status;
    }

    public void setRead_status(int read_status) {
        this.read_status = read_status;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public int getContent_list_type() {
        return content_list_type;
    }

    public void setContent_list_type(int content_list_type) {
        this.content_list_type = content_list_type;
    }

    public List<ContentObj> getContents() {
        return contents;
    }

    public void setContents(List<ContentObj> contents) {
        this.contents = contents;
    }

    public int getContent_appendix() {
        return content_appendix;
    }

    public void setContent_appendix(int content_appendix) {
        this.content_appendix = content_appendix;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public List<ImgObj> getContent_images() {
        return content_images;
    }

    public void setContent_images(List<ImgObj> content_images) {
        this.content_images = content_images;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean select() {
        return isSelect == 1;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }


    public int getContent_category() {
        return content_category;
    }

    public void setContent_category(int content_category) {
        this.content_category = content_category;
    }


    public long getContent_id() {
        return content_id;
    }

    public void setContent_id(long content_id) {
        this.content_id = content_id;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getContent_icon() {
        return content_icon;
    }

    public void setContent_icon(String content_icon) {
        this.content_icon = content_icon;
    }

    public String getContent_title() {
        return content_title;
    }

    public void setContent_title(String content_title) {
        this.content_title = content_title;
    }

    public String getContent_subtitle() {
        return content_subtitle;
    }

    public void setContent_subtitle(String content_subtitle) {
        this.content_subtitle = content_subtitle;
    }

    public String getContent_author() {
        return content_author;
    }

    public void setContent_author(String content_author) {
        this.content_author = content_author;
    }

    public long getContent_time() {
        return content_time;
    }

    public void setContent_time(long content_time) {
        this.content_time = content_time;
    }

    public String getContent_source() {
        return content_source;
    }

    public void setContent_source(String content_source) {
        this.content_source = content_source;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getContent_html() {
        return content_html;
    }

    public void setContent_html(String content_html) {
        this.content_html = content_html;
    }

    public int getContent_collection() {
        return content_collection;
    }

    public void setContent_collection(int content_collection) {
        this.content_collection = content_collection;
    }

    /**
     * True only when content_collection is 1; 0, 2 or any other value reads as not collected.
     */
    public boolean collection() {
        return content_collection == 1;
    }

    public int getContent_fake_icon() {
        return content_fake_icon;
    }

    public void setContent_fake_icon(int content_fake_icon) {
        this.content_fake_icon = content_fake_icon;
    }

    /**
     * True only when content_appendix is 1. openContent uses it to send detail items that have an
     * appendix to EventDetailActivity.
     */
    public boolean canAppendix() {
        return content_appendix == 1;
    }

    /**
     * && binds tighter than ||, so this is true for any branch event (type 7) whatever its URL. It
     * is also true for an inner link (type 5) whose URL is exactly "/activities", which is the
     * link openContent sends to EventListActivity. Type 3 with URL "/activities" gives false.
     */
    public boolean isEvent() {
        return content_type == CONTENT_BRANCH_EVENT || content_type == CONTENT_INNER_REFRENCE && content_url.equals("/activities");
    }

    /**
     * Two items are equal when both their ids and their titles match, and TextUtils.equals counts
     * two null titles as equal. Items 3/"A" and 3/"A" match, while 3/"A" and 3/"B" do not. Other
     * fields, such as type or URL, are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ContentObj)) return false;
        ContentObj contentObj = (ContentObj) o;
        return content_id == contentObj.content_id && TextUtils.equals(content_title, contentObj.content_title);
    }

    /**
     * Lists most fields in declaration order, including the full html body; read_time, activityId,
     * read_status, report_status and isNotice do not appear.
     */
    @Override
    public String toString() {
        return "ContentObj{" +
                "content_id=" + content_id +
                ", content_type=" + content_type +
                ", content_category=" + content_category +
                ", content_icon='" + content_icon + '\'' +
                ", content_fake_icon=" + content_fake_icon +
                ", content_title='" + content_title + '\'' +
                ", content_subtitle='" + content_subtitle + '\'' +
                ", content_author='" + content_author + '\'' +
                ", content_time=" + content_time +
                ", content_source='" + content_source + '\'' +
                ", content_url='" + content_url + '\'' +
                ", content_html='" + content_html + '\'' +
                ", content_collection=" + content_collection +
                ", contents=" + contents +
                ", content_appendix=" + content_appendix +
                ", content_images=" + content_images +
                ", open=" + open +
                ", isSelect=" + isSelect +
                ", itemType=" + itemType +
                ", content_list_type=" + content_list_type +
                '}';
    }
}
