package RalriVan.network;

/** Client to server: an action on the cosmetic armor (1 opens its menu), left out with it. */
public record ArmorActionC2SPacket(int action) {
}
