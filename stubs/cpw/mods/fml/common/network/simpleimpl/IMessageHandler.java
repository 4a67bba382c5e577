// Stand-in for FML 1.7.10's IMessageHandler (the host can't be had here): a non-null reply is sent back to the sender.
package cpw.mods.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
	REPLY onMessage(REQ message, MessageContext ctx);
}
