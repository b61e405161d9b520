package app.ui2;

/** The screen behind a PreviewDialog (PreviewActivity), which cancelling the dialog closes. */
public interface PreviewDialogListener {
}
