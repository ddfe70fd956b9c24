package RalriVan.cosmetic;

import RalriVan.RudolphCore;
import RalriVan.config.RCConfig;
import RalriVan.network.ModMessages;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Cosmetic armor (head, chest, legs, feet): kept with the player on the server, sent to the
 * clients, and drawn on player models in place of the real armor of its slot.
 */
public final class CosmeticArmor {

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, RudolphCore.MOD_ID);
    public static final RegistryObject<MenuType<Menu>> MENU = MENUS.register("cosmetic_armor", () -> IForgeMenuType.create(Menu::new));
    private static final EquipmentSlot[] SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    /** Client side: each player's cosmetic items by entity id. */
    private static final Map<Integer, ItemStack[]> CLIENT = new HashMap<>();
    /** The real armor of the players being drawn. */
    private static final Map<Integer, ItemStack[]> REAL = new HashMap<>();

    private CosmeticArmor() {
    }

    private static ItemStack[] load(Player player) {
        CompoundTag tag = player.getPersistentData().m_128469_("rc_cosmetic");
        ItemStack[] items = new ItemStack[4];
        for (int i = 0; i < 4; i++) items[i] = ItemStack.m_41712_(tag.m_128469_("" + i));
        return items;
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        ModMessages.sendToTrackingAndSelf(new Sync(event.getEntity().m_19879_(), load(event.getEntity())), event.getEntity());
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (event.getTarget() instanceof Player p) ModMessages.sendToPlayer(new Sync(p.m_19879_(), load(p)), (ServerPlayer) event.getEntity());
    }

    /** Inventory slots 39..36 hold the armor from head to feet. */
    @SubscribeEvent
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        ItemStack[] cosmetic = CLIENT.get(event.getEntity().m_19879_()), real = new ItemStack[4];
        if (!RCConfig.RENDER_COSMETIC_ARMOR.get() || cosmetic == null) return;
        Inventory inv = event.getEntity().m_150109_();
        for (int i = 0; i < 4; i++) {
            real[i] = inv.m_8020_(39 - i);
            if (!cosmetic[i].m_41619_()) inv.m_6836_(39 - i, cosmetic[i]);
        }
        REAL.put(event.getEntity().m_19879_(), real);
    }

    @SubscribeEvent
    public static void onRenderPlayerPost(RenderPlayerEvent.Post event) {
        ItemStack[] real = REAL.remove(event.getEntity().m_19879_());
        for (int i = 0; real != null && i < 4; i++) event.getEntity().m_150109_().m_6836_(39 - i, real[i]);
    }

    /** Server to client: a player's cosmetic items. */
    public record Sync(int entityId, ItemStack[] items) {

        public Sync(FriendlyByteBuf buf) {
            this(buf.m_130242_(), new ItemStack[] {buf.m_130267_(), buf.m_130267_(), buf.m_130267_(), buf.m_130267_()});
        }

        public void encode(FriendlyByteBuf buf) {
            buf.m_130130_(entityId);
            for (ItemStack stack : items) buf.m_130055_(stack);
        }

        public void handle(Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> CLIENT.put(entityId, items));
            ctx.get().setPacketHandled(true);
        }
    }

    /** The four cosmetic slots, then the player's inventory. */
    public static class Menu extends AbstractContainerMenu {

        private final Container cosmetic = new SimpleContainer(4);
        /** Set by the screen; while false the player inventory slots are gone. */
        public boolean inventoryShown = true;

        /** The client's menu; the server's fills it. */
        public Menu(int id, Inventory inv, FriendlyByteBuf buf) {
            super(MENU.get(), id);
            for (EquipmentSlot slot : SLOTS) {
                m_38897_(new Slot(cosmetic, f_38839_.size(), 8, 8 + f_38839_.size() * 18) {
                    @Override public boolean m_5857_(ItemStack stack) { return stack.m_41720_() instanceof ArmorItem a && a.m_40402_() == slot; }
                    @Override public int m_6641_() { return 1; }
                });
            }
            // The hotbar at y 142, the rows above it from y 84.
            for (int i = 0; i < 36; i++) {
                m_38897_(new Slot(inv, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18) {
                    @Override public boolean m_6659_() { return inventoryShown; }
                });
            }
        }

        /** The server's menu, with the player's stored items. */
        public Menu(int id, Inventory inv, Player player) {
            this(id, inv, (FriendlyByteBuf) null);
            ItemStack[] items = load(player);
            for (int i = 0; i < 4; i++) cosmetic.m_6836_(i, items[i]);
        }

        /** Cosmetic items go to the inventory, inventory items to the cosmetic slot that takes them. */
        @Override
        public ItemStack m_7648_(Player player, int index) {
            ItemStack stack = f_38839_.get(index).m_7993_(), copy = stack.m_41777_();
            if (index < 4 ? !m_38903_(stack, 4, 40, true) : !m_38903_(stack, 0, 4, false)) return ItemStack.f_41583_;
            f_38839_.get(index).m_6654_();
            return copy;
        }

        @Override
        public boolean m_6875_(Player player) { return true; }

        /** The server keeps the items with the player, and tells the player and those who see the player. */
        @Override
        public void m_6877_(Player player) {
            super.m_6877_(player);
            if (!(player instanceof ServerPlayer)) return;
            CompoundTag tag = new CompoundTag();
            for (int i = 0; i < 4; i++) tag.m_128365_("" + i, cosmetic.m_8020_(i).m_41739_(new CompoundTag()));
            player.getPersistentData().m_128365_("rc_cosmetic", tag);
            ModMessages.sendToTrackingAndSelf(new Sync(player.m_19879_(), load(player)), player);
        }
    }
}
