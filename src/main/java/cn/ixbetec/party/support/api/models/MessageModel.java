/*
 * Backs the message screens. The list, read-one and read-all calls go straight to apiService and
 * return its Observable. getMessageDetail renders a MessageObj into the same ContentDetail.html
 * asset template that ContentModel.getContentDetail fills for content items.
 */
package cn.ixbetec.party.support.api.models;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.ixbetec.party.support.api.models.base.BaseModel;
import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.MessageListDataObj;
import cn.ixbetec.party.support.api.models.objs.MessageObj;
import cn.ixbetec.party.support.api.models.requests.ReadMessageRequest;
import cn.ixbetec.party.support.utils.DateUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import rx.Observable;

public class MessageModel extends BaseModel {

    public Observable<BaseResponse<MessageListDataObj>> getMessageList() {
        return apiService.getMessageList();
    }

    public Observable<BaseResponse<MessageListDataObj>> getMessageList(int start, int pageSize) {
        return apiService.getMessageList(start, pageSize);
    }

    /**
     * Marks one message as read: the id picks the message, and a newly built ReadMessageRequest
     * goes along as the request object.
     */
    public Observable<BaseResponse> readMessage(long messageId) {
        return apiService.readMessage(messageId, new ReadMessageRequest());
    }

    /**
     * Uses the same request type as readMessage, but no message id is passed.
     */
    public Observable<BaseResponse> readAllMessage() {
        return apiService.readAllMessage(new ReadMessageRequest());
    }

    /**
     * Returns the filled template, or an empty string if reading or replacing throws. The
     * subtitle, author and source placeholders are blanked, and the banner div is always removed,
     * since no images are added for messages. That removal only takes effect if the div appears in
     * the template exactly as written here.
     */
    public static String getMessageDetail(Context context, MessageObj messageObj) {
        String html = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getAssets().open("ContentDetail.html"));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            while ((line = bufReader.readLine()) != null) {
                html += line;
            }
            bufReader.close();
            // The title is HTML-escaped, but message content goes in as raw markup. The time
            // format is "yyyy-MM-dd HH:mm:ss", unlike the content page's format.
            html = html.replace("$title$", TextUtils.htmlEncode(messageObj.getMessage_title())).
                    replace("$subTitle$", "").
                    replace("$author$", "").
                    replace("$time$", DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", messageObj.getMessage_time()))
                    .replace("$htmlContent$", messageObj.getMessage_content()).
                            replace("$source$", "").
                            replace("<div class=\"banner\">$images$</div>", "");
            Log.e("html : ", html);
        } catch (Exception e) {
            html = "";
            e.printStackTrace();
        }
        return html;
    }
}
