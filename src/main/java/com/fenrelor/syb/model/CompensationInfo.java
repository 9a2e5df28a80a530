/*
 * Parses compensation entries in two stages. Gson fills detailList, and each Detail holds its
 * content as an embedded JSON string in contentJson. contentList stays null until
 * formatContentList runs contentJson through StringUtils2.trimChar with a quote character, parses
 * it with JsonParser2 into CompensationContent items, and stores the result. Callers therefore
 * need to call formatContentList before getContentList returns parsed content.
 */
package com.fenrelor.syb.model;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import unnamed.JsonParser2;
import com.google.gson.JsonParseException;
import unnamed.StringUtils2;
import com.google.gson.reflect.TypeToken;

public class CompensationInfo {



    @SerializedName("detailList")
    public List<Detail> detailList;

    public List<Detail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<Detail> detailList) {
        this.detailList = detailList;
    }

    /**
     * Static nested, so Gson can construct it without an enclosing CompensationInfo.
     */
    public static class Detail {

        public int getCompensateId() {
            return compensateId;
        }

        public void setCompensateId(int compensateId) {
            this.compensateId = compensateId;
        }

        public String getContentJson() {
            return contentJson;
        }

        public void setContentJson(String contentJson) {
            this.contentJson = contentJson;
        }

        public List<CompensationContent> getContentList() {
            return contentList;
        }

        public void setContentList(List<CompensationContent> contentList) {
            this.contentList = contentList;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getItemOrder() {
            return itemOrder;
        }

        public void setItemOrder(int itemOrder) {
            this.itemOrder = itemOrder;
        }

        public String getMtime() {
            return mtime;
        }

        public void setMtime(String mtime) {
            this.mtime = mtime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @SerializedName("compensateId")
        public int compensateId;
        @SerializedName("contentJson")
        public String contentJson;
        public List<CompensationContent> contentList;

        /**
         * Parses contentJson into contentList, stores the result and returns it. Throws
         * JsonParseException when parsing fails.
         */
        public List<CompensationContent> formatContentList() throws JsonParseException {
            // Overwrites contentJson with the trimmed text, so a second call works on the already
            // trimmed value.
            contentJson = StringUtils2.trimChar(contentJson, "\"");
            // The anonymous TypeToken subclass keeps the List<CompensationContent> element type at
            // runtime, which a plain List.class would lose.
            Type type = new TypeToken<List<CompensationContent>>() {
            }.getType();
            // Replaces any earlier contentList; if parsing throws, the assignment never happens
            // and the field keeps its previous value.
            contentList = JsonParser2.getInstance().fromJson(contentJson, type);
            return contentList;
        }


        @SerializedName("id")
        public int id;
        @SerializedName("itemOrder")
        public int itemOrder;
        @SerializedName("mtime")
        public String mtime;
        @SerializedName("title")
        public String title;
        @SerializedName("type")
        public int type;


    }


}
