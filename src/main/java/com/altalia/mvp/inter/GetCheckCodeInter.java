package com.altalia.mvp.inter;

/**
 * 获取、验证验证码接口
 */

public interface GetCheckCodeInter extends CheckCodeInter,GetCodeInter {
}
