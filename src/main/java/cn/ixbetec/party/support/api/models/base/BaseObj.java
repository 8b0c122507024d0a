package cn.ixbetec.party.support.api.models.base;

import java.io.Serializable;

/**
 * Base of the objects the server sends; Serializable so that they travel as intent extras.
 */
public class BaseObj implements Serializable {
}
