/*
 * Holds an edition's id and name, both empty strings by default, and its list of books, which
 * stays null until setBookDtoList is called.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

import java.util.List;

/**
 * 教材版本 (an edition with its books)
 */
public class Banben {

    private String id = "";
    private String name = "";
    private List<BookDto> bookDtoList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BookDto> getBookDtoList() {
        return bookDtoList;
    }

    public void setBookDtoList(List<BookDto> bookDtoList) {
        this.bookDtoList = bookDtoList;
    }
}
