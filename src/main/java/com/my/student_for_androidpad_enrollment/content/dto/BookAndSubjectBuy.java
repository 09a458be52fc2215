/*
 * Holds one reply about books and purchases: public success and message strings next to a list of
 * BookDto, a list of bought course ids and a UserRoleInfo, each reached through a getter and
 * setter pair. The two lists and the role info start null and stay null until their setters run,
 * so readers must check them; success and message start as empty strings.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

import java.util.List;

public class BookAndSubjectBuy {

    /**
     * success and message are public fields with no accessors, so callers read and write them
     * directly and may replace the empty defaults with null.
     */
    public String success = "";
    public String message = "";
    private List<BookDto> bookDtoList = null;
    private List<String> buyedList = null; // 购买过的课程，课程id
    private UserRoleInfo userRoleInfo =null;

    public UserRoleInfo getUserRoleInfo() {
        return userRoleInfo;
    }

    public void setUserRoleInfo(UserRoleInfo userRoleInfo) {
        this.userRoleInfo = userRoleInfo;
    }

    public List<BookDto> getBookDtoList() {
        return bookDtoList;
    }

    public void setBookDtoList(List<BookDto> bookDtoList) {
        this.bookDtoList = bookDtoList;
    }

    public List<String> getBuyedList() {
        return buyedList;
    }

    public void setBuyedList(List<String> buyedList) {
        this.buyedList = buyedList;
    }

}
