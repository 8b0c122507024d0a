/*
 * Checks ContentModel and MessageModel: the HTML detail pages they fill from a content or a
 * message, the time formats used in them, and which screen openContent starts for each content
 * type and url. Each test works against a plain Robolectric activity, whose started intents are
 * read back through its shadow. The tests that fetch a content, or that route by the signed-in
 * user, rely on StandIn's server or on signIn.
 */
package cn.ixbetec.party.support.api.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import cn.ixbetec.party.R;
import cn.ixbetec.party.StandIn;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.support.api.models.objs.MessageObj;
import cn.ixbetec.party.support.utils.DeviceUtil;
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

import com.google.gson.Gson;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContentModelTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Gson reads the lenient JSON used below, with unquoted names and single quotes; fields left
     * out are not set by the JSON.
     */
    private static ContentObj content(String json) {
        return new Gson().fromJson(json, ContentObj.class);
    }

    @Test
    public void contentDetailFillsTheTemplate() {
        String html = ContentModel.getContentDetail(activity, content("{content_title:'A&B',content_subtitle:'sub',"
                + "content_author:'au',content_source:'src',content_time:0,content_html:'<p>body</p>',"
                + "content_images:[{image_url:'http://i/1.jpg'},{image_url:'http://i/2.jpg'}]}"));
        int width = DeviceUtil.getScreenWidth(activity);
        assertTrue(html, html.contains("<h1>A&amp;B</h1>"));
        assertTrue(html, html.contains("<span>au</span>") && html.contains("<span>src</span>") && html.contains("<h2>sub</h2>"));
        assertTrue(html, html.contains("<div class=\"content\"><p>body</p></div>"));
        assertTrue(html, html.contains("<div class=\"banner\"><img src=\"http://i/1.jpg@" + width + "w_1e_1l_2o.webp\"/>"
                + "<img src=\"http://i/2.jpg@" + width + "w_1e_1l_2o.webp\"/></div>"));
        assertFalse(html, html.contains("$"));

        // With empty fields and no images, the title still appears and no banner div is written.
        html = ContentModel.getContentDetail(activity, content("{content_title:'t',content_subtitle:'',content_author:'',"
                + "content_source:'',content_html:'',content_images:[]}"));
        assertTrue(html, html.contains("<h1>t</h1>"));
        assertFalse(html, html.contains("banner\">"));
    }

    @Test
    public void contentWithoutSubtitleOpensAPageWithItsTitle() throws Exception {
        StandIn.start();
        // Fetches content 401 from StandIn's server and blocks for the first response, then routes
        // it through openContent as JSON.
        ContentObj event = new ContentModel().fetchContentDetail(401, 0).toBlocking().first().getData();
        Intent intent = open(new Gson().toJson(event));
        assertEquals(EventTimeDetailActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the screen's creation; the WebView shadow gives the data of the last
        // loadDataWithBaseURL call, which must carry the content's title.
        WebView page = (WebView) Robolectric.buildActivity(EventTimeDetailActivity.class, intent).setup().get().findViewById(R.id.webView);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h1>周三学习会</h1>"));
    }

    @Test
    public void messageDetailBlanksSubtitleAuthorAndSource() {
        String html = MessageModel.getMessageDetail(activity, new Gson().fromJson(
                "{message_title:'m<1>',message_content:'<b>hi</b>',message_time:0}", MessageObj.class));
        // Message titles are escaped too, < and > becoming &lt; and &gt;, while the message body
        // goes in as raw HTML.
        assertTrue(html, html.contains("<h1>m&lt;1&gt;</h1>") && html.contains("<b>hi</b>"));
        // Subtitle, author and source stay empty tags, since a message has no such fields.
        assertTrue(html, html.contains("<h2></h2>") && html.contains("<span></span>"));
        assertFalse(html, html.contains("$") || html.contains("banner\">"));
    }

    @Test
    public void timesJustAfterMidnightShowHourZero() {
        // The calendar uses the default time zone; both formats must show hour 00 for five past
        // midnight, not 12 or 24.
        long time = new GregorianCalendar(2024, Calendar.JUNE, 15, 0, 5).getTimeInMillis();
        String html = ContentModel.getContentDetail(activity, content("{content_title:'t',content_subtitle:'',"
                + "content_author:'',content_source:'',content_html:'',content_images:[],content_time:" + time + "}"));
        assertTrue(html, html.contains("2024年06月15日00:05"));
        html = MessageModel.getMessageDetail(activity, new Gson().fromJson(
                "{message_title:'m',message_content:'',message_time:" + time + "}", MessageObj.class));
        // Messages use a dash-separated date with seconds, while contents use 年月日 and minutes
        // only.
        assertTrue(html, html.contains("2024-06-15 00:05:00"));
    }

    /**
     * Returns the intent that openContent started from the activity, or null when it started none.
     */
    private Intent open(String json) {
        ContentModel.openContent(activity, content(json));
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpens(Class<?> screen, String json) {
        Intent intent = open(json);
        assertEquals(json, screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void openContentRoutesEachTypeAndInnerPath() {
        // Signs in user 1001 of branch 11 with is_admin 1; the userId in the H5 url and the /rank
        // branch id below come from this user.
        StandIn.signIn(1001, 11, 1);
        assertOpens(ContentListActivity.class, "{content_type:1}");
        assertOpens(WebViewActivity.class, "{content_type:2,content_url:'https://www.example.org'}");
        // The url 'abc' is passed on as an empty url extra, while 'activies/dangjianH5' is joined
        // to the app's web host with the user id as userId.
        assertEquals("", open("{content_type:2,content_url:'abc'}").getStringExtra("url"));
        assertEquals("http://www.partyapp.example/activies/dangjianH5/?userId=1001",
                open("{content_type:2,content_url:'activies/dangjianH5'}").getStringExtra("webview_url"));
        assertOpens(WebViewActivity.class, "{content_type:3}");
        // Type 3 opens WebViewActivity without content_appendix and EventDetailActivity when it is
        // 1.
        assertOpens(EventDetailActivity.class, "{content_type:3,content_appendix:1}");
        assertOpens(EventTimeDetailActivity.class, "{content_type:4}");
        assertOpens(EventListActivity.class, "{content_type:5,content_url:'/activities'}");
        assertOpens(ChosenBookActivity.class, "{content_type:5,content_url:'/books',contents:[]}");
        assertOpens(PresenceShowActivity.class, "{content_type:5,content_url:'/showtime'}");
        assertOpens(BranchContactsActivity.class, "{content_type:5,content_url:'/partybranch/members'}");
        // For /rank only the branchId extra is checked: the user's branch 11 as a string.
        assertEquals("11", open("{content_type:5,content_url:'/rank'}").getStringExtra("branchId"));
        assertOpens(BranchEventDetailActivity.class, "{content_type:7}");
        assertOpens(SpecialHomeActivity.class, "{content_type:8}");
        assertOpens(PdfViewActivity.class, "{content_type:9}");

        // An unknown type-5 path and type 6 start no screen at all.
        assertNull(open("{content_type:5,content_url:'/other'}"));
        assertNull(open("{content_type:6}"));
    }
}
