package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * 用户角色信息 (BookAndSubjectBuy keeps one; nothing reads it yet)
 */
public class UserRoleInfo {

}
