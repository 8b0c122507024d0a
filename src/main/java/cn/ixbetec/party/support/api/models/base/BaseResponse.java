package cn.ixbetec.party.support.api.models.base;

/**
 * The server's answer: status 1 is success, info a message, data the payload.
 */
public class BaseResponse<T> {

    private int status;
    private String info;
    private T data;

    public boolean success() {
        return status == 1;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
