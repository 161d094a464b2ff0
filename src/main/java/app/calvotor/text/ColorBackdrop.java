package app.calvotor.text;

/** A table background that is a plain colour. */
public class ColorBackdrop extends Backdrop {
    private final int color;

    public ColorBackdrop(int color, int id, boolean immersive) {
        super(id, immersive);
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
