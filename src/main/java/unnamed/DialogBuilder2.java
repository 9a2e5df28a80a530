package unnamed;

/**
 * Builder of a dialog with a text input: hint and suggested texts under the input.
 */
public interface DialogBuilder2 extends DialogBuilder {

    DialogBuilder2 setEditHint(CharSequence hint);

    /**
     * Adds a suggestion to the drop-down list under the input.
     */
    DialogBuilder2 addTip(String tip);

    default DialogBuilder2 addOption(String option) {
        return addTip(option);
    }
}
