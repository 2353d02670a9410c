package cn.zaldatra.batchmemo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
