// Stands in for a library view's pre-draw handler.
package unnamed;

public interface PreDrawHandler {
    void handlePreDraw();
}
