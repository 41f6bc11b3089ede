package unnamed;

/**
 * One call-to-action card: an image from assets/cta, a title, a text, and a button with its
 * action key. A card without a button has the empty button text and the "no_action" key.
 */
public final class CtaCard {
    public final String image;
    public final String title;
    public final String text;
    public final String buttonText;
    public final String action;

    public CtaCard(String image, String title, String text, String buttonText, String action) {
        this.image = image;
        this.title = title;
        this.text = text;
        this.buttonText = buttonText;
        this.action = action;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getAction() {
        return action;
    }
}
