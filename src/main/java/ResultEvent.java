/**
 * Query result carrying a Tag.
 */
public class ResultEvent {
    public Tag tag = Tag.VALUE_0;
}
