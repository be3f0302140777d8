/*
 * Builds the body of the ACCESS_CARD message from byte-array fields that callers set on one shared
 * instance. build checks each fixed-size field and sums an exact body length from the fixed sizes,
 * the name, phone and credential length bytes and the face entries. It then writes everything in a
 * fixed order into payload. A failed check logs the field name and returns false before payload is
 * touched, and values stay on the instance between builds until overwritten.
 */
package com.telvozo.access.card;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 访问卡录入
 */
public final class AccessCardPacket extends com.telvozo.access.base.BasePacket {

    private final String tag = getClass().getSimpleName();

    protected static com.telvozo.access.base.BasePacket instance;

    /**
     * Lazily creates the single instance under the class lock; the field is typed as the base
     * packet, hence the cast back.
     */
    public synchronized static AccessCardPacket getInstance() {
        if (instance == null) {
            instance = new AccessCardPacket();
        }
        return (AccessCardPacket) instance;
    }

    /**
     * Message type and command code are fixed here, so every build of this packet carries the same
     * pair.
     */
    private AccessCardPacket() {
        messageType = com.telvozo.access.protocol.constants.MessageTypes.ACCESS_CARD;
        commandCode = 0x1b;
    }

    /**
     * 卡类型
     */
    private byte[] cardType;

    /**
     * 卡ID
     */
    private byte[] cardId;

    /**
     * 卡使用类型
     */
    private byte[] cardUseType;

    /**
     * 用户编号
     */
    private byte[] userNum;

    /**
     * 权限楼层
     */
    private byte[] rightFloor;

    /**
     * 开始时间
     */
    private byte[] startTime;

    /**
     * 结束时间
     */
    private byte[] endTime;

    /**
     * 姓名长度
     */
    private byte[] nameLen;

    /**
     * 姓名
     */
    private byte[] name;

    /**
     * 人脸图片数量
     */
    private byte[] faceImgCount;

    /**
     * 人脸图片数据
     */
    private List<FaceEntry> faceImages = new ArrayList<>();

    /**
     * 人脸特征点数量
     */
    private byte[] faceCharacterCount;

    /**
     * 人脸特征点数据
     */
    private List<FaceEntry> faceCharacters = new ArrayList<>();

    /**
     * 姓别
     */
    private byte[] sex;

    /**
     * 手机号码长度
     */
    private byte[] phoneLen;

    /**
     * 手机号码
     */
    private byte[] phone;

    /**
     * 证件类型
     */
    private byte[] credentialsType;

    /**
     * 证件号码长度
     */
    private byte[] credentialsLen;

    /**
     * 证件号码
     */
    private byte[] credentials;

    /**
     * 构建要发送的消息数据
     */
    @Override
    protected final boolean build() {

        // Checks run in the order the fields are written and stop at the first bad one; name,
        // phone and credentials themselves are not checked.
        if (null == cardType || cardType.length != 1) {
            Log.e(tag, "field 'cardType' invalid.");
            return false;
        }

        if (null == cardId || cardId.length != 8) {
            Log.e(tag, "field 'cardId' invalid.");
            return false;
        }

        if (null == cardUseType || cardUseType.length != 1) {
            Log.e(tag, "field 'cardUseType' invalid.");
            return false;
        }

        if (null == userNum || userNum.length != 4) {
            Log.e(tag, "field 'userNum' invalid.");
            return false;
        }

        if (null == rightFloor || rightFloor.length != 10) {
            Log.e(tag, "field 'rightFloor' invalid.");
            return false;
        }

        if (null == startTime || startTime.length != 6) {
            Log.e(tag, "field 'startTime' invalid.");
            return false;
        }

        if (null == endTime || endTime.length != 6) {
            Log.e(tag, "field 'endTime' invalid.");
            return false;
        }

        if (null == nameLen || nameLen.length != 1) {
            Log.e(tag, "field 'nameLen' invalid.");
            return false;
        }

        if (null == faceImgCount || faceImgCount.length != 1) {
            Log.e(tag, "field 'faceImgCount' invalid");
            return false;
        }

        // Reads faceImgCount[0], so the check above must come first; a count byte of {2} requires
        // exactly two entries in faceImages.
        if (faceImages.size() != faceImgCount[0]) {
            Log.e(tag, "field 'faceImageData' invalid");
            return false;
        }

        if (null == faceCharacterCount || faceCharacterCount.length != 1) {
            Log.e(tag, "field 'faceCharacterCount' invalid");
            return false;
        }

        if (faceCharacters.size() != faceCharacterCount[0]) {
            Log.e(tag, "field 'faceCharacter' invalid");
            return false;
        }


        if (null == sex || sex.length != 1) {
            Log.e(tag, "field 'sex' invalid");
            return false;
        }

        if (null == phoneLen || phoneLen.length != 1) {
            Log.e(tag, "field 'phoneLen' invalid");
            return false;
        }

        if (null == credentialsType || credentialsType.length != 1) {
            Log.e(tag, "field 'credentialsType' invalid");
            return false;
        }

        if (null == credentialsLen || credentialsLen.length != 1) {
            Log.e(tag, "field 'credentialsLen' invalid");
            return false;
        }

        // 计算消息体长度
        int len = cardType.length + cardId.length + cardUseType.length;
        len += userNum.length + rightFloor.length + startTime.length + endTime.length;
        len += nameLen.length + nameLen[0];
        len += faceImgCount.length;
        for (FaceEntry entry : faceImages) {
            // Each face entry counts as getSize() bytes, which must equal the bytes build writes
            // for its length and data fields below.
            len += entry.getSize();
        }
        len += faceCharacterCount.length;
        for (FaceEntry entry : faceCharacters) {
            len += entry.getSize();
        }
        len += sex.length + phoneLen.length + phoneLen[0];
        len += credentialsType.length + credentialsLen.length + credentialsLen[0];

        // The buffer is sized exactly, so the puts below must together write len bytes.
        ByteBuffer body = ByteBuffer.allocate(len);

        // 卡类型
        body.put(cardType);

        // 卡ID
        body.put(cardId);

        // 卡使用类型
        body.put(cardUseType);

        // 用户编号
        body.put(userNum);

        // 权限楼层
        body.put(rightFloor);

        // 开始时间
        body.put(startTime);

        // 结束时间
        body.put(endTime);

        // 姓名长度
        body.put(nameLen);

        // 姓名
        if (null != name) {
            // The buffer is sized from nameLen[0], not from name, so name must hold exactly that
            // many bytes. A longer array makes put throw BufferOverflowException, and a shorter
            // one leaves zero bytes at the end of the body. The same holds for phone and
            // credentials.
            body.put(name);
        }

        // 人脸图片数量
        body.put(faceImgCount);

        // 人脸图片数据
        for (FaceEntry entry : faceImages) {
            body.put(entry.length);
            body.put(entry.data);
        }

        // 人脸特征点数量
        body.put(faceCharacterCount);

        // 人脸特征点数据
        for (FaceEntry entry : faceCharacters) {
            body.put(entry.length);
            body.put(entry.data);
        }

        // 姓别
        body.put(sex);

        // 手机号长度
        body.put(phoneLen);

        // 手机号
        if (null != phone) {
            body.put(phone);
        }

        // 证件类型
        body.put(credentialsType);

        // 证件号码长度
        body.put(credentialsLen);

        // 证件号码
        if (null != credentials) {
            body.put(credentials);
        }

        // array() returns the whole backing array, which is len bytes long.
        payload = body.array();
        return true;
    }

    /**
     * Each setter keeps the caller's array itself, so changing it afterwards changes what the next
     * build writes.
     */
    public final void setCardType(byte[] cardType) {
        this.cardType = cardType;
    }

    public final void setCardId(byte[] cardId) {
        this.cardId = cardId;
    }

    /**
     * Clears the name and sets its length byte to 0, so build writes one zero byte and no name
     * data; setNoPhone and setNoCredentials do the same for their fields.
     */
    public final void setNoName() {
        this.name = null;
        this.nameLen = new byte[]{0};
    }

    public final void setCardUseType(byte[] cardUseType) {
        this.cardUseType = cardUseType;
    }

    public final void setNoPhone() {
        this.phone = null;
        this.phoneLen = new byte[]{0};
    }

    public final void setUserNum(byte[] userNum) {
        this.userNum = userNum;
    }

    public final void setNoCredentials() {
        this.credentials = null;
        this.credentialsLen = new byte[]{0};
    }

    public final void setRightFloor(byte[] rightFloor) {
        this.rightFloor = rightFloor;
    }

    public final void setStartTime(byte[] startTime) {
        this.startTime = startTime;
    }

    public final void setEndTime(byte[] endTime) {
        this.endTime = endTime;
    }

    public final void setFaceImgCount(byte[] faceImgCount) {
        this.faceImgCount = faceImgCount;
    }

    public final void setFaceCharacterCount(byte[] faceCharacterCount) {
        this.faceCharacterCount = faceCharacterCount;
    }

    public final void setSex(byte[] sex) {
        this.sex = sex;
    }

    public final void setCredentialsType(byte[] credentialsType) {
        this.credentialsType = credentialsType;
    }
}
