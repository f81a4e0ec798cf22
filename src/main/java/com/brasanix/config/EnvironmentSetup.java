package com.brasanix.config;

/**
 * Applies GlobalConfig.environment: every build but a release logs.
 */
class EnvironmentSetup {

    static void setup() {
        com.brasanix.tools.ToolsConfig.setDebugMode(!"release".equals(GlobalConfig.environment));
    }
}
