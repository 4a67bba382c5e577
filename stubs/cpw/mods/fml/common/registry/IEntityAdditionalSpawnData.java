// Stand-in for FML 1.7.10's IEntityAdditionalSpawnData (the host can't be had here): extra data written by the server
// entity and read by its client copy when the client is told of the entity.
package cpw.mods.fml.common.registry;

import io.netty.buffer.ByteBuf;

public interface IEntityAdditionalSpawnData {
	void writeSpawnData(ByteBuf buffer);

	void readSpawnData(ByteBuf additionalData);
}
