/*
 * Builds lookup tables from enum ordinals to small 1-based case numbers for EncodeStrategy,
 * DecodeJob.Stage and DecodeJob.RunReason, so an int switch can pick a branch per constant. For
 * example, Stage.SOURCE.ordinal() maps to 3, and any slot left unset reads 0.
 */
package unnamed;

public class EnumSwitchMaps {

    /**
     * Initialized at declaration, which runs before the static block below, so this array exists
     * when the block writes to it; the other two arrays are sized inside the block.
     */
    public static final int[] $SwitchMap$unnamed$EncodeStrategy = new int[EncodeStrategy.values().length];

    public static final int[] $SwitchMap$unnamed$DecodeJob$Stage;

    public static final int[] $SwitchMap$unnamed$DecodeJob$RunReason;

    static {
        try {
            // Each write is wrapped in a NoSuchFieldError catch, so a constant missing at run time
            // leaves its slot at 0 instead of failing class initialization.
            $SwitchMap$unnamed$EncodeStrategy[EncodeStrategy.SOURCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$EncodeStrategy[EncodeStrategy.TRANSFORMED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DecodeJob$Stage = new int[DecodeJob.Stage.values().length];
        try {
            $SwitchMap$unnamed$DecodeJob$Stage[DecodeJob.Stage.RESOURCE_CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DecodeJob$Stage[DecodeJob.Stage.DATA_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DecodeJob$Stage[DecodeJob.Stage.SOURCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DecodeJob$Stage[DecodeJob.Stage.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DecodeJob$Stage[DecodeJob.Stage.INITIALIZE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$DecodeJob$RunReason = new int[DecodeJob.RunReason.values().length];
        try {
            $SwitchMap$unnamed$DecodeJob$RunReason[DecodeJob.RunReason.INITIALIZE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DecodeJob$RunReason[DecodeJob.RunReason.SWITCH_TO_SOURCE_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DecodeJob$RunReason[DecodeJob.RunReason.DECODE_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
