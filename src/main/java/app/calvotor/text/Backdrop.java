package app.calvotor.text;

/**
 * A table background the player can choose in the settings, saved by its id. An immersive one (a
 * plain colour) is drawn under the whole table.
 */
public abstract class Backdrop {
    private final int id;
    private final boolean immersive;

    protected Backdrop(int id, boolean immersive) {
        this.id = id;
        this.immersive = immersive;
    }

    public int getId() {
        return id;
    }

    public boolean isImmersive() {
        return immersive;
    }
}
