/*
 * Fallback provider: enable and disable do nothing, so isCaptured stays false and the base deltas
 * stay zero.
 */
package pointer;

public class NoOpPointerCaptureProvider extends PointerCaptureProvider {
    NoOpPointerCaptureProvider() {
    }

    @Override // pointer.PointerCaptureProvider
    public void disable() {
    }

    @Override // pointer.PointerCaptureProvider
    public void enable() {
    }
}
