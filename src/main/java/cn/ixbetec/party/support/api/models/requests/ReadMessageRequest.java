package cn.ixbetec.party.support.api.models.requests;

import cn.ixbetec.party.support.utils.FastData;

/**
 * Body of the read calls: the signed-in user who read.
 */
public class ReadMessageRequest {

    private long user_id;

    public ReadMessageRequest() {
        user_id = FastData.getUserId();
    }
}
