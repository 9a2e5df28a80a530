package unnamed;

/**
 * A dialog of the score task list that asks for a bound phone: BindPhoneClickListener opens the
 * binding screen from the list's context, DismissDialogListener closes it.
 */
public class PkgDialog {
    public final ScoreTaskAdapter adapter;

    public PkgDialog(ScoreTaskAdapter adapter) {
        this.adapter = adapter;
    }
}
