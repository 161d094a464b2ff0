package sa.a;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code Round}
 */
public final class Round extends
        GeneratedMessageLite<Round, Round.Builder> implements
        RoundOrBuilder {
    private Round() {
        scores_ = emptyIntList();
        totalScores_ = emptyIntList();
    }

    public static final int TOTAL_SCORES_FIELD_NUMBER = 1;
    private Internal.IntList totalScores_;

    @Override
    public List<Integer> getTotalScoresList() {
        return totalScores_;
    }

    @Override
    public int getTotalScoresCount() {
        return totalScores_.size();
    }

    @Override
    public int getTotalScores(int index) {
        return totalScores_.getInt(index);
    }

    private int totalScoresMemoizedSerializedSize = -1;

    private void ensureTotalScoresIsMutable() {
        Internal.IntList tmp = totalScores_;
        if (!tmp.isModifiable()) {
            totalScores_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setTotalScores(
            int index, int value) {
        ensureTotalScoresIsMutable();
        totalScores_.setInt(index, value);
    }

    private void addTotalScores(int value) {
        ensureTotalScoresIsMutable();
        totalScores_.addInt(value);
    }

    private void addAllTotalScores(
            Iterable<? extends Integer> values) {
        ensureTotalScoresIsMutable();
        AbstractMessageLite.addAll(
                values, totalScores_);
    }

    private void clearTotalScores() {
        totalScores_ = emptyIntList();
    }

    public static final int SCORES_FIELD_NUMBER = 2;
    private Internal.IntList scores_;

    @Override
    public List<Integer> getScoresList() {
        return scores_;
    }

    @Override
    public int getScoresCount() {
        return scores_.size();
    }

    @Override
    public int getScores(int index) {
        return scores_.getInt(index);
    }

    private int scoresMemoizedSerializedSize = -1;

    private void ensureScoresIsMutable() {
        Internal.IntList tmp = scores_;
        if (!tmp.isModifiable()) {
            scores_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setScores(
            int index, int value) {
        ensureScoresIsMutable();
        scores_.setInt(index, value);
    }

    private void addScores(int value) {
        ensureScoresIsMutable();
        scores_.addInt(value);
    }

    private void addAllScores(
            Iterable<? extends Integer> values) {
        ensureScoresIsMutable();
        AbstractMessageLite.addAll(
                values, scores_);
    }

    private void clearScores() {
        scores_ = emptyIntList();
    }

    public static final int RULE_FIELD_NUMBER = 3;
    private int rule_;

    @Override
    public int getRule() {
        return rule_;
    }

    private void setRule(int value) {

        rule_ = value;
    }

    private void clearRule() {

        rule_ = 0;
    }

    public static Round parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Round parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Round parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Round parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Round parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Round parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Round parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Round parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Round parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Round parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Round parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Round parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Round prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Round}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Round, Builder> implements
            RoundOrBuilder {
        // Construct using Round.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public List<Integer> getTotalScoresList() {
            return Collections.unmodifiableList(
                    ((Round) instance).getTotalScoresList());
        }

        @Override
        public int getTotalScoresCount() {
            return ((Round) instance).getTotalScoresCount();
        }

        @Override
        public int getTotalScores(int index) {
            return ((Round) instance).getTotalScores(index);
        }

        public Builder setTotalScores(
                int index, int value) {
            copyOnWrite();
            ((Round) instance).setTotalScores(index, value);
            return this;
        }

        public Builder addTotalScores(int value) {
            copyOnWrite();
            ((Round) instance).addTotalScores(value);
            return this;
        }

        public Builder addAllTotalScores(
                Iterable<? extends Integer> values) {
            copyOnWrite();
            ((Round) instance)
                    .addAllTotalScores(values);
            return this;
        }

        public Builder clearTotalScores() {
            copyOnWrite();
            ((Round) instance).clearTotalScores();
            return this;
        }

        @Override
        public List<Integer> getScoresList() {
            return Collections.unmodifiableList(
                    ((Round) instance).getScoresList());
        }

        @Override
        public int getScoresCount() {
            return ((Round) instance).getScoresCount();
        }

        @Override
        public int getScores(int index) {
            return ((Round) instance).getScores(index);
        }

        public Builder setScores(
                int index, int value) {
            copyOnWrite();
            ((Round) instance).setScores(index, value);
            return this;
        }

        public Builder addScores(int value) {
            copyOnWrite();
            ((Round) instance).addScores(value);
            return this;
        }

        public Builder addAllScores(
                Iterable<? extends Integer> values) {
            copyOnWrite();
            ((Round) instance)
                    .addAllScores(values);
            return this;
        }

        public Builder clearScores() {
            copyOnWrite();
            ((Round) instance).clearScores();
            return this;
        }

        @Override
        public int getRule() {
            return ((Round) instance).getRule();
        }

        public Builder setRule(int value) {
            copyOnWrite();
            ((Round) instance).setRule(value);
            return this;
        }

        public Builder clearRule() {
            copyOnWrite();
            ((Round) instance).clearRule();
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Round();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "totalScores_",
                        "scores_",
                        "rule_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001+\u0002+\u0003" +
                                "\u000b";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Round.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


    private static final Round DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Round();
        GeneratedMessageLite.registerDefaultInstance(
                Round.class, DEFAULT_INSTANCE);
    }

    public static Round getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Round> PARSER;

    public static Parser<Round> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
