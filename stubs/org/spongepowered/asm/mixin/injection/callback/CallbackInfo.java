package org.spongepowered.asm.mixin.injection.callback;

// Stand-in for Mixin's CallbackInfo: a handler cancels the rest of the target method with cancel().
public class CallbackInfo {
    private final String name;
    private final boolean cancellable;
    private boolean cancelled;

    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }

    public void cancel() {
        if (!cancellable) {
            // Mixin throws its CancellationException here instead.
            throw new IllegalStateException(name + " is not cancellable");
        }
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
