/*
 * Immutable wrapper around one Payload, built through Builder and turned into bytes by L_2.a. The
 * getter is annotated with tag 1. DEFAULT_INSTANCE holds a null payload, since a fresh Builder
 * starts with none.
 */
package proto.payload;

import Xd.d_2;

import com.google.firebase.messaging.L_2;

public final class PayloadMessage {
    public static final PayloadMessage DEFAULT_INSTANCE = new Builder().build();
    public final Payload payload;

    public PayloadMessage(Payload payload) {
        this.payload = payload;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @d_2(tag = 1)
    public Payload getPayload() {
        return this.payload;
    }

    public byte[] toByteArray() {
        return L_2.a(this);
    }

    public static final class Builder {
        public Payload payload;

        public Builder() {
            this.payload = null;
        }

        public Builder setPayload(Payload payload) {
            this.payload = payload;
            return this;
        }

        /**
         * Each call creates a new message holding the builder's current payload, so one builder
         * can produce several messages.
         */
        public PayloadMessage build() {
            return new PayloadMessage(this.payload);
        }
    }
}
