package cn.ixbetec.party.support.api.models.objs;

/**
 * The answer to a login.
 */
public class LoginDataObj {

    private UserObj user_model;

    public UserObj getUser_model() {
        return user_model;
    }
}
