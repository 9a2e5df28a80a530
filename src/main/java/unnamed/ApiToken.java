/*
 * Holds a named API token, the error code from fetching it and its expiry time, read as epoch
 * milliseconds against the system clock.
 */
package unnamed;

public class ApiToken {
    /**
     * 接口名称
     */
    public String name;
    /**
     * 获取Token错误码
     */
    public int errorCode;
    /**
     * 过期时间
     */
    public long expireTime;
    /**
     * Token
     */
    public String token;

    public ApiToken(String name) {
        this.name = name;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isValid() {
        return expireTime > System.currentTimeMillis();
    }

    /**
     * Zero lies before any current clock reading, so isValid returns false until a new expiry is
     * set.
     */
    public void resetExpireTime() {
        expireTime = 0;
    }

}
