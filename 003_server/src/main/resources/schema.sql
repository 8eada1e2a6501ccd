CREATE TABLE IF NOT EXISTS ht_sign_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    view_id VARCHAR(64),
    user_id VARCHAR(64),
    sign_data_id VARCHAR(64),
    sign_data LONGTEXT,
    signature LONGTEXT,
    cert LONGTEXT,
    sign_id VARCHAR(64),
    sign_scene_code INT,
    sign_scene_name VARCHAR(64),
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);
