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

CREATE TABLE IF NOT EXISTS ca_doctor (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    doctor_id VARCHAR(255),
    open_id VARCHAR(255),
    user_status INT,
    status_time DATETIME,
    doctor_name VARCHAR(255),
    department VARCHAR(255),
    department_second VARCHAR(255),
    org_name VARCHAR(255),
    uid VARCHAR(255),
    uid_card_type VARCHAR(255),
    phone VARCHAR(255),
    doctor_type VARCHAR(255),
    title VARCHAR(255),
    issue_org VARCHAR(255),
    issue_time VARCHAR(255),
    valid_time VARCHAR(255),
    stamp VARCHAR(1024),
    stamp_status INT,
    note TEXT,
    organ_code VARCHAR(255),
    hospital_id BIGINT,
    platform VARCHAR(255),
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ca_doctor_notify (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    open_id VARCHAR(255),
    user_status INT,
    phone_num VARCHAR(255),
    note TEXT,
    stamp LONGTEXT,
    stamp_status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ca_public (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    ur_id VARCHAR(255),
    unique_id VARCHAR(255),
    open_id VARCHAR(255),
    template_id VARCHAR(255),
    sign_status INT,
    recipe_time DATETIME,
    hospital_id BIGINT,
    client_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    UNIQUE KEY uk_ca_public_ur_id (ur_id)
);

CREATE TABLE IF NOT EXISTS ca_recipe (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    ur_id VARCHAR(255),
    pathogeny TEXT,
    diagnose TEXT,
    recipe_term INT
);

CREATE TABLE IF NOT EXISTS ca_viewport (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    ur_id VARCHAR(255),
    clinical_sysmpton TEXT,
    clinical_diagnosis TEXT,
    exam_modality VARCHAR(255),
    exam_bodypart VARCHAR(255),
    exam_procedurestep_name VARCHAR(255),
    consultation_status VARCHAR(255),
    clinical_memo TEXT,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ca_diagnosis (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    ur_id VARCHAR(255),
    case_uid VARCHAR(255),
    depart_ment VARCHAR(255),
    inpatient_num VARCHAR(255),
    bed_no VARCHAR(255),
    mt VARCHAR(255),
    body_part VARCHAR(255),
    conclusion TEXT,
    finding TEXT,
    audit_user VARCHAR(255),
    report_user VARCHAR(255),
    report_time VARCHAR(255),
    submit_time VARCHAR(255),
    hosipital_address VARCHAR(255),
    hosipital_name VARCHAR(255),
    hosipital_phone VARCHAR(255),
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ca_medical_record (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    ur_id VARCHAR(255),
    visiting_time DATETIME,
    depart_ment VARCHAR(255),
    out_num VARCHAR(255),
    treatment TEXT,
    complaint TEXT,
    history_now TEXT,
    history_disease TEXT,
    history_allergy TEXT,
    supple_exam TEXT,
    diagnosis TEXT,
    opinion TEXT,
    entrust TEXT,
    physical_condition TEXT,
    treat_plan TEXT,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ca_recipe_notify (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    open_id VARCHAR(255),
    ur_id VARCHAR(255),
    unique_id VARCHAR(255),
    sign_status INT,
    reason TEXT,
    signed_data LONGTEXT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS config_dic (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    hospital_id BIGINT,
    client_id VARCHAR(255),
    secret VARCHAR(255),
    url VARCHAR(512),
    UNIQUE KEY uk_config_dic_hospital_id (hospital_id),
    UNIQUE KEY uk_config_dic_client_id (client_id)
);

CREATE TABLE IF NOT EXISTS ht_check_face_req_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    view_id VARCHAR(255),
    status INT,
    user_trans_id VARCHAR(255),
    name VARCHAR(255),
    id_number VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ht_check_face_resp_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    view_id VARCHAR(255),
    status INT,
    result_code INT,
    result_message TEXT,
    identity_result VARCHAR(255),
    face_result VARCHAR(255),
    user_trans_id VARCHAR(255),
    trans_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS ca_free_pin_sign (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    doctor_id BIGINT,
    organ_id BIGINT,
    app_code VARCHAR(255),
    pin_code VARCHAR(255),
    effective_time DATETIME,
    status INT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    UNIQUE KEY uk_ca_free_pin_sign_doctor_organ (doctor_id, organ_id)
);

CREATE TABLE IF NOT EXISTS sz_cert (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    doctor_id BIGINT,
    organ_id VARCHAR(255),
    app_code VARCHAR(255),
    orderno VARCHAR(255),
    email VARCHAR(255),
    apply_id VARCHAR(255),
    certsn VARCHAR(255),
    cert TEXT,
    password VARCHAR(255),
    login_num INT NOT NULL DEFAULT 0,
    sign VARCHAR(1024),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    UNIQUE KEY uk_sz_cert_doctor_id (doctor_id)
);

CREATE TABLE IF NOT EXISTS mzjh_user (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    organ_id BIGINT,
    doctor_id BIGINT,
    app_id VARCHAR(255),
    identity_id VARCHAR(255),
    user_name VARCHAR(255),
    id_no_type INT,
    id_no VARCHAR(255),
    telephone VARCHAR(255),
    user_status_code INT,
    user_status_name VARCHAR(255),
    handwritten_signature_url VARCHAR(1024),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    UNIQUE KEY uk_mzjh_user_doctor_organ (doctor_id, organ_id)
);

CREATE TABLE IF NOT EXISTS mzjh_cert (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    mzjh_user_id BIGINT,
    cert_subject VARCHAR(512),
    cert TEXT,
    cert_issuer VARCHAR(512),
    start_date VARCHAR(255),
    end_date VARCHAR(255),
    cert_sn VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS mzjh_sign_records (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    mzjh_user_id BIGINT,
    base64_elec_doc LONGTEXT,
    msg TEXT,
    cert_sn VARCHAR(255),
    cert TEXT,
    sign_value TEXT,
    valid_timestamp TEXT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS hbca_cert (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    cert_subject_id VARCHAR(128),
    cert VARCHAR(255),
    cert_issuer VARCHAR(255),
    start_date VARCHAR(255),
    end_date VARCHAR(255),
    cert_sn VARCHAR(255),
    doctor_id VARCHAR(255),
    organ_id VARCHAR(255),
    doctor_name VARCHAR(255),
    app_code VARCHAR(255),
    id_no VARCHAR(255),
    telephone VARCHAR(255),
    pass_word VARCHAR(255),
    sign_url VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    UNIQUE KEY uk_hbca_cert_doctor_organ (doctor_id, organ_id),
    UNIQUE KEY uk_hbca_cert_cert_subject_id (cert_subject_id)
);

CREATE TABLE IF NOT EXISTS hbca_sign_records (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    hbca_user_id BIGINT,
    base64_elec_doc LONGTEXT,
    msg TEXT,
    cert_sn VARCHAR(255),
    cert TEXT,
    sign_value TEXT,
    valid_timestamp TEXT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    seal_time DATETIME
);
