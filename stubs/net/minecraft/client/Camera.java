// Stand-in.
package net.minecraft.client;
public class Camera {
    private boolean detached;
    /**
     * Real Camera sets this in setup; here only setDetached does.
     */
    public boolean isDetached() { return detached; }
    public void setDetached(boolean detached) { this.detached = detached; }
}
