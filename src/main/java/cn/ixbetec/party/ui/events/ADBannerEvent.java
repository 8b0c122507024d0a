package cn.ixbetec.party.ui.events;

import cn.ixbetec.party.support.api.models.objs.ContentObj;

/**
 * Posted when a banner item is tapped.
 */
public class ADBannerEvent {
    private final ContentObj contentObj;

    public ADBannerEvent(ContentObj contentObj) {
        this.contentObj = contentObj;
    }

    public ContentObj getContentObj() {
        return contentObj;
    }
}
