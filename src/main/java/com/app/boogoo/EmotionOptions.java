package com.app.boogoo;

/**
 * Options and keys of the messages and the user profile.
 */
public class EmotionOptions {

    /** Relationship (emotion) states; the profile's emotionState is an index into it. */
    public static final String[] options = Constants.relationships;

    /** Message type codes (type_code) of the system-message list: system push. */
    public static final String MSG_TYPE_SYSTEM = "52";
    /** Message type code of the system-message list: notices with a title (type 53). */
    public static final String MSG_TYPE_LIKE = "53";
    /** Message type code of the system-message list: feedback answers (type 51). */
    public static final String MSG_TYPE_COMMON = "51";

    /** The three type codes the system-message list loads and marks read. */
    public static final String typeKey = MSG_TYPE_SYSTEM;
    public static final String sourceKey = MSG_TYPE_COMMON;
    public static final String userKey = MSG_TYPE_LIKE;

    /**
     * Keys of the room "buy" notice (Base64Coder / Encryptor). The app's real keys are not in the
     * code; these are plain project constants. The app encodes the notice it sends to the room and
     * decodes the ones it receives; the replacement room server relays them without reading them.
     */
    public static final String CODER_KEY = "boogoo-coder-key";
    public static final String CIPHER_KEY = "boogoo-cipher-key";
}
