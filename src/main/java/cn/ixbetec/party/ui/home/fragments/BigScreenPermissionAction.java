/*
 * Carries a tapped book's ContentObj through an RxPermissions request. When the permission result
 * arrives, call passes it, with the captured ContentObj, to the fragment's openContentIfGranted,
 * which opens the book only on true.
 */
package cn.ixbetec.party.ui.home.fragments;

import cn.ixbetec.party.support.api.models.objs.ContentObj;

import rx.functions.Action1;

final class BigScreenPermissionAction implements Action1<Boolean> {
    private final BigScreenHomeFragment fragment;
    private final ContentObj contentObj;

    private BigScreenPermissionAction(BigScreenHomeFragment fragment, ContentObj contentObj) {
        this.fragment = fragment;
        this.contentObj = contentObj;
    }

    public static Action1<Boolean> create(BigScreenHomeFragment fragment, ContentObj contentObj) {
        return new BigScreenPermissionAction(fragment, contentObj);
    }

    @Override
    public void call(Boolean granted) {
        fragment.openContentIfGranted(contentObj, granted);
    }
}
