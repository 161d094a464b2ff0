package sa.a;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class GetTwBundle extends
        GeneratedMessageLite<GetTwBundle, GetTwBundle.Builder> implements
        GetTwBundleOrBuilder {
    private GetTwBundle() {}

    public static final int C_FIELD_NUMBER = 1;
    private Internal.IntList c_ = emptyIntList();
    /**
     * @return A list containing the c.
     */
    @Override
    public List<Integer>
    getCList() {
        return c_;
    }
    /**
     * @return The count of c.
     */
    @Override
    public int getCCount() {
        return c_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The c at the given index.
     */
    @Override
    public int getC(int index) {
        return c_.getInt(index);
    }
    private int cMemoizedSerializedSize = -1;
    /**
     * @param index The index to set the value at.
     * @param value The c to set.
     */
    private void setC(
            int index, int value) {
        ensureCIsMutable();
        c_.setInt(index, value);
    }
    /**
     * @param value The c to add.
     */
    private void addC(int value) {
        ensureCIsMutable();
        c_.addInt(value);
    }
    /**
     * @param values The c to add.
     */
    private void addAllC(
            Iterable<? extends Integer> values) {
        ensureCIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, c_);
    }
    private void clearC() {
        c_ = emptyIntList();
    }
    private void ensureCIsMutable() {
        Internal.IntList tmp = c_;
        if (!tmp.isModifiable()) {
            c_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static final int S_FIELD_NUMBER = 2;
    private int s_;
    /**
     * @return The s.
     */
    @Override
    public int getS() {
        return s_;
    }
    /**
     * @param value The s to set.
     */
    private void setS(int value) {

        s_ = value;
    }
    private void clearS() {

        s_ = 0;
    }

    public static final int H_FIELD_NUMBER = 3;
    private int h_;
    /**
     * @return The h.
     */
    @Override
    public int getH() {
        return h_;
    }
    /**
     * @param value The h to set.
     */
    private void setH(int value) {

        h_ = value;
    }
    private void clearH() {

        h_ = 0;
    }

    public static GetTwBundle parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetTwBundle parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetTwBundle parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetTwBundle parseDelimitedFrom(InputStream input) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetTwBundle parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetTwBundle parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetTwBundle parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetTwBundle parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetTwBundle parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetTwBundle parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetTwBundle parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetTwBundle parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetTwBundle prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetTwBundle, Builder> implements
                    GetTwBundleOrBuilder {
        // Construct using sa.a.GetTwBundle.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return A list containing the c.
         */
        @Override
        public List<Integer>
        getCList() {
            return java.util.Collections.unmodifiableList(
                    instance.getCList());
        }
        /**
         * @return The count of c.
         */
        @Override
        public int getCCount() {
            return instance.getCCount();
        }
        /**
         * @param index The index of the element to return.
         * @return The c at the given index.
         */
        @Override
        public int getC(int index) {
            return instance.getC(index);
        }
        /**
         * @param index The index to set the value at.
         * @param value The c to set.
         * @return This builder for chaining.
         */
        public Builder setC(
                int index, int value) {
            copyOnWrite();
            instance.setC(index, value);
            return this;
        }
        /**
         * @param value The c to add.
         * @return This builder for chaining.
         */
        public Builder addC(int value) {
            copyOnWrite();
            instance.addC(value);
            return this;
        }
        /**
         * @param values The c to add.
         * @return This builder for chaining.
         */
        public Builder addAllC(
                Iterable<? extends Integer> values) {
            copyOnWrite();
            instance.addAllC(values);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearC() {
            copyOnWrite();
            instance.clearC();
            return this;
        }

        /**
         * @return The s.
         */
        @Override
        public int getS() {
            return instance.getS();
        }
        /**
         * @param value The s to set.
         * @return This builder for chaining.
         */
        public Builder setS(int value) {
            copyOnWrite();
            instance.setS(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearS() {
            copyOnWrite();
            instance.clearS();
            return this;
        }

        /**
         * @return The h.
         */
        @Override
        public int getH() {
            return instance.getH();
        }
        /**
         * @param value The h to set.
         * @return This builder for chaining.
         */
        public Builder setH(int value) {
            copyOnWrite();
            instance.setH(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearH() {
            copyOnWrite();
            instance.clearH();
            return this;
        }
    }
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetTwBundle();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "c_",
                        "s_",
                        "h_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001+\u0002" +
                                "\u000b\u0003\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GetTwBundle> parser = PARSER;
                if (parser == null) {
                    synchronized (GetTwBundle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetTwBundle>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final GetTwBundle DEFAULT_INSTANCE;
    static {
        GetTwBundle defaultInstance = new GetTwBundle();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetTwBundle.class, defaultInstance);
    }

    public static GetTwBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }


    private static volatile Parser<GetTwBundle> PARSER;


    public static Parser<GetTwBundle> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
