/*
 * Calls each model the way the app does, against the server StandIn.start() brings up before every
 * test, and checks the data of successful responses as well as the success flag and info text of
 * failures. The get helper blocks on each returned Observable, so every step finishes before the
 * next one begins. The message test depends on that order: the same readMessage call fails before
 * StandIn.signIn and succeeds after it, and its effect then shows in the message list.
 */
package cn.ixbetec.party.support.api.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.ixbetec.party.StandIn;
import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.ContentListDataObj;
import cn.ixbetec.party.support.api.models.objs.HomeTopicDataObj;
import cn.ixbetec.party.support.api.models.objs.MessageObj;
import cn.ixbetec.party.support.api.models.objs.UserObj;
import cn.ixbetec.party.support.utils.FastData;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The models' calls as the app makes them, answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    private static <T> T get(Observable<T> call) {
        // Blocks the test thread until the Observable emits and returns its first item. If the
        // Observable completes empty, first() throws, and if it errors the error is rethrown, so
        // either case fails the test.
        return call.toBlocking().first();
    }

    /**
     * A failed call still arrives as a response rather than an error, so the check is on the flag
     * and the text: success() must be false and getInfo() must equal the server's text exactly.
     */
    private static void assertFailure(String info, BaseResponse<?> response) {
        assertFalse(response.success());
        assertEquals(info, response.getInfo());
    }

    @Test
    public void contentModelPagesAListAndLooksUpADetail() {
        ContentModel model = new ContentModel();
        // Page 2 of list 101 at 10 per page should report 2 pages in total and hold 2 items, the
        // first with id 311. The list therefore has 12 items: 10 on page 1 and 2 on page 2.
        BaseResponse<ContentListDataObj> page = get(model.fetchContentList(101, 2, 10, 0));
        assertEquals(2, page.getData().getTotal_page());
        assertEquals(2, page.getData().getData_list().size());
        assertEquals(311, page.getData().getData_list().get(0).getContent_id());
        assertEquals("学习贯彻党的二十大精神", get(model.fetchContentDetail(301, 0)).getData().getContent_title());

        // Page 3 lies past the last page, so the server answers with a failure rather than an
        // empty page. An unknown detail id such as 999 fails in the same way.
        assertFailure("没有更多了", get(model.fetchContentList(101, 3, 10, 0)));
        assertFailure("内容不存在", get(model.fetchContentDetail(999, 0)));
    }

    @Test
    public void homeModelAnswersEachHome() {
        HomeModel model = new HomeModel();
        // fetchHomeData is overloaded: without an argument it returns the main home with two
        // topics, and with a topic id it returns only that topic.
        assertEquals(2, get(model.fetchHomeData()).getData().getTopic_list().size());
        HomeTopicDataObj special = get(model.fetchHomeData(9001)).getData().getTopic_list().get(0);
        assertEquals("红色记忆", special.getTopic_title());
        assertEquals(2, special.getData_list().size());
        assertEquals(3, get(model.fetchNewHomeData()).getData().getContent_list().size());
        assertEquals("第一党支部", get(model.fetchBranchHome(11)).getData().getTopic_title());
        // Branch 11, page 2 at 2 per page, holds a single item.
        assertEquals(1, get(model.fetchBranchHome(11, 2, 2)).getData().getData_list().size());
        assertEquals(4, get(model.fetchHomeMore(110)).getData().getTotal_count());
        List<Integer> listTypes = new ArrayList<>();
        get(model.fetchBigScreenHomeData()).getData().getContent_list().forEach(c -> listTypes.add(c.getContent_list_type()));
        assertEquals(java.util.Arrays.asList(4, 1, 0, 3, 5), listTypes);

        // An unknown topic (5) or branch (12) fails with the server's info instead of returning
        // empty data.
        assertFailure("没有该专题", get(model.fetchHomeData(5)));
        assertFailure("没有该支部", get(model.fetchBranchHome(12)));
    }

    @Test
    public void readMessageShowsInTheListAndNeedsAKnownUser() {
        MessageModel model = new MessageModel();
        // No signIn has happened yet, so the server knows no user and reading message 2 fails.
        assertFailure("用户不存在", get(model.readMessage(2)));

        StandIn.signIn(1002, 11, 0);
        assertTrue(get(model.readMessage(2)).success());
        // Message 2 is second in the list, and its is_read flag shows the read done just above.
        MessageObj read = get(model.getMessageList()).getData().getData_list().get(1);
        assertEquals(2, read.getMessage_id());
        assertEquals(1, read.getIs_read());
        assertEquals(2, get(model.getMessageList(1, 2)).getData().getTotal_page());

        // A message id the server does not have fails even when the user is known.
        assertFailure("没有该消息", get(model.readMessage(99)));
    }

    @Test
    public void savedUserAnswersForFastData() {
        // Saves a user parsed from JSON. FastData then answers the user id, branch id and admin
        // flag from that saved user.
        new UserModel().save(new Gson().fromJson("{\"user_id\":1001,\"branch_id\":11,\"is_admin\":1}", UserObj.class));
        assertEquals(1001, FastData.getUserId());
        assertEquals(11, FastData.getBranchId());
        assertEquals(1, FastData.getUserObj().getIs_admin());
        // With user 1001 saved, Integer.MAX_VALUE as the second argument returns all three of that
        // user's published contents.
        assertEquals(3, get(new UserModel().fetchPublishContents(1, Integer.MAX_VALUE)).getData().getData_list().size());
    }
}
