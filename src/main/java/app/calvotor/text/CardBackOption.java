package app.calvotor.text;

/** A table background that is a picture (a drawable). */
public class CardBackOption extends Backdrop {
    private final int resId;

    public CardBackOption(int resId, int id, boolean immersive) {
        super(id, immersive);
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
