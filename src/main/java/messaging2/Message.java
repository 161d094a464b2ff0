/*
 * Final wrapper around one MessageMetadata, built through its Builder. toBytes hands the whole
 * message to k0_2.a to produce the bytes.
 */
package messaging2;

import com.google.firebase.messaging.k0_2;

public final class Message{
	private final MessageMetadata metadata;
	
	/**
	 * Built during class initialization with null metadata, because a new Builder starts with no
	 * metadata set.
	 */
	private static final Message EMPTY_MESSAGE = Message.builder().build();
	
	Message(MessageMetadata metadata){
		this.metadata = metadata;
	}
	
	public static Builder builder(){
		return new Builder();
	}
	
	public MessageMetadata getMetadata(){
		return this.metadata;
	}
	
	public byte[] toBytes(){
		return k0_2.a(this);
	}
	
	public final static class Builder{
		private MessageMetadata metadata;
		
		Builder(){
			this.metadata = null;
		}
		
		public Message build(){
			return new Message(this.metadata);
		}
		
		public Builder setMetadata(MessageMetadata metadata){
			this.metadata = metadata;
			return this;
		}
	}
}
