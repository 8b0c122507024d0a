package cn.ixbetec.party.ui.photo;

import cn.ixbetec.party.support.api.models.base.BaseObj;

/**
 * One image of a content's banner.
 */
public class ImgObj extends BaseObj {

    private String image_url;

    public String getImage_url() {
        return image_url;
    }
}
