package com.syviren.entity;

import java.io.Serializable;

/**
 * 标识这是一个实体类，提供实体类确定的类型
 */
public interface IEntity extends Serializable {

}
