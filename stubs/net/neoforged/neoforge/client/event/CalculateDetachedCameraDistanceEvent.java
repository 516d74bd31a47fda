// Stand-in.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.*;
import net.neoforged.bus.api.*;
public class CalculateDetachedCameraDistanceEvent extends Event {
    private final Camera camera;
    private float distance;
    public CalculateDetachedCameraDistanceEvent(Camera camera, float distance) { this.camera = camera; this.distance = distance; }
    public Camera getCamera() { return camera; }
    public float getDistance() { return distance; }
    public void setDistance(float distance) { this.distance = distance; }
}
