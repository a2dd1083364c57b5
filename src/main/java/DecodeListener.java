/**
 * Told when an ImageSource's decode has ended, with SUCCESS or FAILURE.
 */
public interface DecodeListener {
    void onDecoded(ImageSource source, Status status);
}
