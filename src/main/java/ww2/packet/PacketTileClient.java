/*
 * Carries five ints from server to client in a fixed order: id, x, y, z and kind. The handler
 * works on two shared maps in RenderTileEntities: one from tile class to the list of tiles drawn
 * together, and one update map that flags a class for rebuilding. Only id 2 does anything, and
 * only once a list for that class exists.
 */
package ww2.packet;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import net.minecraft.tileentity.TileEntity;

import ww2.renders.RenderTileEntities;
import ww2.tileentity.TileCrate;
import ww2.tileentity.TileHedgehog;
import ww2.tileentity.TileSREntity;
import ww2.tileentity.TileSandbag;

/**
 * Server to clients: the batched drawing of one kind of tile (0 hedgehogs, 1 crates, 2 sandbags)
 * changed at x, y, z. Action 2 drops the tile there from the batch and rebuilds it.
 */
public class PacketTileClient implements IMessage {

	private int id, x, y, z, kind;

	public PacketTileClient() {}

	/**
	 * tile is not sent; callers pass null and give the position.
	 */
	public PacketTileClient(TileEntity tile, int id, int x, int y, int z, int kind) {
		// The tile argument is never stored; only the ints travel.
		this.id = id;
		this.x = x;
		this.y = y;
		this.z = z;
		this.kind = kind;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		id = buf.readInt();
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
		kind = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(id);
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
		buf.writeInt(kind);
	}

	public static class Handler implements IMessageHandler<PacketTileClient, IMessage> {
		@Override
		public IMessage onMessage(PacketTileClient message, MessageContext ctx) {
			// kind picks the class: 2 is TileSandbag, 1 is TileCrate, and any other value, for
			// example 0 or 7, is TileHedgehog.
			Class<? extends TileEntity> cl = message.kind == 2 ? TileSandbag.class : (message.kind == 1 ? TileCrate.class : TileHedgehog.class);
			// Any other id, or a class with no list yet, leaves the maps untouched.
			if (message.id == 2 && RenderTileEntities.tileEntities.containsKey(cl)) {
				ArrayList<TileEntity> tiles = RenderTileEntities.tileEntities.get(cl);
				// The loop counts down so that removing index i does not shift the tiles still to
				// be checked. Every tile at the position is removed, duplicates included.
				for (int i = tiles.size() - 1; i >= 0; i--) {
					TileEntity tile = tiles.get(i);
					if (tile.field_145851_c == message.x && tile.field_145848_d == message.y && tile.field_145849_e == message.z) {
						((TileSREntity) tile).dead = true;
						tiles.remove(i);
					}
				}
				// The class is flagged only after the list has changed, so the rebuild sees the
				// shortened list.
				RenderTileEntities.update.put(cl, true);
			}
			return null;
		}
	}
}
