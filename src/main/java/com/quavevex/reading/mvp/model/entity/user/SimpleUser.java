/*
 * Extends the basic user record with profile, count, payment, income, account-binding and session
 * fields; every one is public and paired with a getter and setter that read or write it without
 * checks. The static int constants are fixed codes named for SNS and login types. As a BaseUser
 * subclass it is Serializable with its own version id, and toString prints only the fields
 * declared here.
 */
package com.quavevex.reading.mvp.model.entity.user;

/**
 * 用户简介信息实体
 *
 */
public class SimpleUser extends com.quavevex.reading.mvp.model.entity.user.BaseUser {

    /**
     * Separate from BaseUser's id; Java serialization checks the id of each class in the
     * hierarchy, so changing either one stops earlier serialized SimpleUser objects from loading.
     */
    public static final long serialVersionUID = 3282532991404417505L;
    /**
     * The only boolean flag in the class; it is false until set, and its getter is named isIsNew.
     */
    public boolean isNew;
    /**
     * This and the other int flags below hold any int; nothing limits them to 0 and 1.
     */
    public int isColumnAuthor;
    public int isMedia;

    public String backgroundImage;
    /**
     * Counts are ints that start at 0; nothing here increments them, so they change only through
     * setters or direct field writes.
     */
    public int followeeCount;
    public int followerCount;
    /**
     * dateBirth and gender are raw strings; this class neither parses nor validates them.
     */
    public String dateBirth;
    public String email;
    public String gender;
    public int isLike;
    public int likesCount;
    public String note;
    public String place;
    public int relaysCount;
    public String resourceId;
    public String userMobile;
    public int followStoresCount;
    /**
     * payItem, payType, validTime and isValid are independent fields; no method here derives
     * isValid from validTime.
     */
    public String payItem;
    public int payType;
    public String validTime;
    public int isValid;
    /**
     * channel is a free string; nothing maps it to loginType.
     */
    public String channel;
    /**
     * Money and income are doubles, so arithmetic on them follows binary floating point, e.g. 0.1
     * plus 0.2 gives 0.30000000000000004.
     */
    public double money;

    public double income;
    public double incomeWithdraw;
    public double incomeBalance;
    /**
     * goldBalance is an int kept apart from the double money fields, and no code here relates any
     * balance to income or incomeWithdraw.
     */
    public int goldBalance;
    public int hasIncomeGold;
    public int ordersCount;
    public int visitCount;
    /**
     * Spelled visitDuratin here and in its getter, setter and toString label; renaming the field
     * would also change its Java serialized field name.
     */
    public int visitDuratin;

    /**
     * One int per binding provider; setting one does not touch isSnsUser, openId or loginType, and
     * nothing here updates them together.
     */
    public int isBindMobile;
    public int isBindSina;
    public int isBindQQ;
    public int isBindWx;
    public int isBindHuawei;
    //第三方登录的openId
    public String openId;
    //微信返回的openId
    public String webOpenId;
    //是否是第三方登录的用户
    public int isSnsUser;
    public int isBindAssistant;
    /**
     * isBindAssistant and isOpenAssistant are stored separately, so either can be set without the
     * other.
     */
    public int isOpenAssistant;
    //登录来源枚举
    public int loginType;
    /**
     * toString includes this value in its output, alongside openId and userMobile.
     */
    public String token;

    /**
     * SNS codes run from 1 to 4; no setter checks its input against them.
     */
    public static final int SNS_QQ = 1;
    public static final int SNS_SINA = 2;
    public static final int SNS_WECHAT = 3;
    public static final int SNS_HW = 4;
    /**
     * Login-type codes are 1, 2 and -1; LOGIN_TYPE_WECHAT and SNS_QQ share the value 1, so a code
     * only has meaning next to the field it came from.
     */
    public static final int LOGIN_TYPE_WECHAT = 1;
    public static final int LOGIN_TYPE_PHONE = 2;
    public static final int LOGIN_TYPE_OTHER = -1;

    /**
     * Every getter returns its field directly; a string getter returns null when the field was
     * never set, and a numeric one returns 0 or 0.0.
     */
    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getChannel() {
        return channel;
    }

    public String getDateBirth() {
        return dateBirth;
    }

    public String getEmail() {
        return email;
    }

    public int getFollowStoresCount() {
        return followStoresCount;
    }

    public int getFolloweeCount() {
        return followeeCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public String getGender() {
        return gender;
    }

    public int getGoldBalance() {
        return goldBalance;
    }

    public int getHasIncomeGold() {
        return hasIncomeGold;
    }

    public double getIncome() {
        return income;
    }

    public double getIncomeBalance() {
        return incomeBalance;
    }

    public double getIncomeWithdraw() {
        return incomeWithdraw;
    }

    public int getIsBindAssistant() {
        return isBindAssistant;
    }

    public int getIsBindHuawei() {
        return isBindHuawei;
    }

    public int getIsBindMobile() {
        return isBindMobile;
    }

    public int getIsBindQQ() {
        return isBindQQ;
    }

    public int getIsBindSina() {
        return isBindSina;
    }

    public int getIsBindWx() {
        return isBindWx;
    }

    public int getIsColumnAuthor() {
        return isColumnAuthor;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsMedia() {
        return isMedia;
    }

    public int getIsOpenAssistant() {
        return isOpenAssistant;
    }

    public int getIsSnsUser() {
        return isSnsUser;
    }

    public int getIsValid() {
        return isValid;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getLoginType() {
        return loginType;
    }

    public double getMoney() {
        return money;
    }

    public String getNote() {
        return note;
    }

    public String getOpenId() {
        return openId;
    }

    public int getOrdersCount() {
        return ordersCount;
    }

    public String getPayItem() {
        return payItem;
    }

    public int getPayType() {
        return payType;
    }

    public String getPlace() {
        return place;
    }

    public int getRelaysCount() {
        return relaysCount;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getToken() {
        return token;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getValidTime() {
        return validTime;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public int getVisitDuratin() {
        return visitDuratin;
    }

    public String getWebOpenId() {
        return webOpenId;
    }

    /**
     * This boolean getter takes the field name literally, which gives the doubled prefix.
     */
    public boolean isIsNew() {
        return isNew;
    }

    /**
     * Setters store their argument unchanged and accept null strings and any number, including
     * negative counts and balances.
     */
    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDateBirth(String dateBirth) {
        this.dateBirth = dateBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFollowStoresCount(int followStoresCount) {
        this.followStoresCount = followStoresCount;
    }

    public void setFolloweeCount(int followeeCount) {
        this.followeeCount = followeeCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGoldBalance(int goldBalance) {
        this.goldBalance = goldBalance;
    }

    public void setHasIncomeGold(int hasIncomeGold) {
        this.hasIncomeGold = hasIncomeGold;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public void setIncomeBalance(double incomeBalance) {
        this.incomeBalance = incomeBalance;
    }

    public void setIncomeWithdraw(double incomeWithdraw) {
        this.incomeWithdraw = incomeWithdraw;
    }

    public void setIsBindAssistant(int isBindAssistant) {
        this.isBindAssistant = isBindAssistant;
    }

    public void setIsBindHuawei(int isBindHuawei) {
        this.isBindHuawei = isBindHuawei;
    }

    public void setIsBindMobile(int isBindMobile) {
        this.isBindMobile = isBindMobile;
    }

    public void setIsBindQQ(int isBindQQ) {
        this.isBindQQ = isBindQQ;
    }

    public void setIsBindSina(int isBindSina) {
        this.isBindSina = isBindSina;
    }

    public void setIsBindWx(int isBindWx) {
        this.isBindWx = isBindWx;
    }

    public void setIsColumnAuthor(int isColumnAuthor) {
        this.isColumnAuthor = isColumnAuthor;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setIsMedia(int isMedia) {
        this.isMedia = isMedia;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setIsOpenAssistant(int isOpenAssistant) {
        this.isOpenAssistant = isOpenAssistant;
    }

    public void setIsSnsUser(int isSnsUser) {
        this.isSnsUser = isSnsUser;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    /**
     * Accepts any int, not only the LOGIN_TYPE constants.
     */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setOrdersCount(int ordersCount) {
        this.ordersCount = ordersCount;
    }

    public void setPayItem(String payItem) {
        this.payItem = payItem;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setRelaysCount(int relaysCount) {
        this.relaysCount = relaysCount;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Overwrites only this field; the inherited BaseUser identity fields are left as they were.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public void setVisitDuratin(int visitDuratin) {
        this.visitDuratin = visitDuratin;
    }

    public void setWebOpenId(String webOpenId) {
        this.webOpenId = webOpenId;
    }

    @Override
    public String toString() {
        // Prints only fields declared in SimpleUser, not inherited ones such as userId or
        // username, and leaves out the static constants. Strings are quoted and a null one shows
        // as 'null', while doubles keep a decimal point, e.g. money 5 prints as money=5.0.
        return new StringBuffer("SimpleUser{").append("isNew=").append(isNew)
                .append(", isColumnAuthor=").append(isColumnAuthor)
                .append(", isMedia=").append(isMedia)
                .append(", resourceId='").append(resourceId).append('\'')
                .append(", email='").append(email).append('\'')
                .append(", userMobile='").append(userMobile).append('\'')
                .append(", gender='").append(gender).append('\'')
                .append(", dateBirth='").append(dateBirth).append('\'')
                .append(", place='").append(place).append('\'')
                .append(", backgroundImage='").append(backgroundImage).append('\'')
                .append(", note='").append(note).append('\'')
                .append(", followerCount=").append(followerCount)
                .append(", followeeCount=").append(followeeCount)
                .append(", isLike=").append(isLike)
                .append(", likesCount=").append(likesCount)
                .append(", relaysCount=").append(relaysCount)
                .append(", visitCount=").append(visitCount)
                .append(", payItem='").append(payItem).append('\'')
                .append(", payType=").append(payType)
                .append(", validTime='").append(validTime).append('\'')
                .append(", isValid=").append(isValid)
                .append(", channel='").append(channel).append('\'')
                .append(", money=").append(money)
                .append(", income=").append(income)
                .append(", incomeWithdraw=").append(incomeWithdraw)
                .append(", incomeBalance=").append(incomeBalance)
                .append(", goldBalance=").append(goldBalance)
                .append(", hasIncomeGold=").append(hasIncomeGold)
                .append(", ordersCount=").append(ordersCount)
                .append(", visitDuratin=").append(visitDuratin)
                .append(", isBindMobile=").append(isBindMobile)
                .append(", isBindSina=").append(isBindSina)
                .append(", isBindQQ=").append(isBindQQ)
                .append(", isBindWx=").append(isBindWx)
                .append(", isBindHuawei=").append(isBindHuawei)
                .append(", openId='").append(openId).append('\'')
                .append(", webOpenId='").append(webOpenId).append('\'')
                .append(", isSnsUser=").append(isSnsUser)
                .append(", isBindAssistant=").append(isBindAssistant)
                .append(", isOpenAssistant=").append(isOpenAssistant)
                .append(", loginType=").append(loginType)
                .append(", token='").append(token).append('\'')
                .append(", followStoresCount=").append(followStoresCount)
                .append('}').toString();
    }
}
