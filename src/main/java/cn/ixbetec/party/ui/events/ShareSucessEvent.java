package cn.ixbetec.party.ui.events;

/**
 * Posted by ShareDialog once it has shared.
 */
public class ShareSucessEvent {
}
