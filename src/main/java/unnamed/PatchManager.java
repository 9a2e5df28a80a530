/*
 * Manager contract for the hot-update resource flag and the current channel patch id.
 */
package unnamed;

public interface PatchManager extends Manager{

    /**
     * 获取是否使用热更资源
     */
    boolean getHotfixRes();

    /**
     * 获取当前使用的渠道补丁Id
     */
    int getPatchId();

    /**
     * 设置当前使用的渠道补丁Id
     */
    void setPatchId(int patchId);

}
