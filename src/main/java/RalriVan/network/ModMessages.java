package RalriVan.network;

/** The mod's network channel, left out with the cosmetic armor inventory: nothing is sent. */
public final class ModMessages {

    private ModMessages() {
    }

    public static <M> void sendToServer(M message) {
    }
}
