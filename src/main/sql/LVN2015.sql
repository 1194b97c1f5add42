-- Dữ liệu của LVN2015.sqlite. Bản dựng chạy: sqlite3 target/assets/LVN2015.sqlite < src/main/sql/LVN2015.sql
-- Các mapper đọc cột theo chỉ số, nên thứ tự cột của mỗi bảng phải giữ nguyên.
BEGIN;

DROP TABLE IF EXISTS Holiday;
DROP TABLE IF EXISTS Quotes;
DROP TABLE IF EXISTS ThapNhiTinhBatTu;
DROP TABLE IF EXISTS Sao;
DROP TABLE IF EXISTS TronDoi;
DROP TABLE IF EXISTS VanKhanType;
DROP TABLE IF EXISTS VanKhan;

-- type 1: ngày âm lịch, type 0: ngày dương lịch.
CREATE TABLE Holiday (Id INTEGER PRIMARY KEY, Day INTEGER, Month INTEGER, Content TEXT, Year INTEGER, type INTEGER);
INSERT INTO Holiday VALUES
(1, 1, 1, 'Tết Nguyên Đán', 0, 1),
(2, 15, 1, 'Tết Nguyên Tiêu (Rằm tháng Giêng)', 0, 1),
(3, 10, 3, 'Giỗ tổ Hùng Vương', 0, 1),
(4, 15, 4, 'Lễ Phật Đản', 0, 1),
(5, 5, 5, 'Tết Đoan Ngọ', 0, 1),
(6, 15, 7, 'Lễ Vu Lan', 0, 1),
(7, 15, 8, 'Tết Trung Thu', 0, 1),
(8, 23, 12, 'Ông Công ông Táo về trời', 0, 1),
(9, 1, 1, 'Tết Dương lịch', 0, 0),
(10, 3, 2, 'Ngày thành lập Đảng Cộng sản Việt Nam', 0, 0),
(11, 8, 3, 'Ngày Quốc tế Phụ nữ', 0, 0),
(12, 30, 4, 'Ngày Giải phóng miền Nam', 0, 0),
(13, 1, 5, 'Ngày Quốc tế Lao động', 0, 0),
(14, 1, 6, 'Ngày Quốc tế Thiếu nhi', 0, 0),
(15, 2, 9, 'Ngày Quốc khánh', 0, 0),
(16, 20, 10, 'Ngày Phụ nữ Việt Nam', 0, 0),
(17, 20, 11, 'Ngày Nhà giáo Việt Nam', 0, 0),
(18, 22, 12, 'Ngày thành lập Quân đội nhân dân Việt Nam', 0, 0);

-- Id 1 đến 4034 đều có, lặp lại 20 câu. Type 1: tục ngữ, 2: ca dao.
CREATE TABLE Quotes (Id INTEGER PRIMARY KEY, Content TEXT, Author TEXT, Type INTEGER);
INSERT INTO Quotes
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 4034),
s(k, c, a, t) AS (VALUES
(0, 'Có công mài sắt, có ngày nên kim.', 'Tục ngữ', 1),
(1, 'Ăn quả nhớ kẻ trồng cây.', 'Tục ngữ', 1),
(2, 'Uống nước nhớ nguồn.', 'Tục ngữ', 1),
(3, 'Gần mực thì đen, gần đèn thì rạng.', 'Tục ngữ', 1),
(4, 'Một cây làm chẳng nên non, ba cây chụm lại nên hòn núi cao.', 'Ca dao', 2),
(5, 'Học thầy không tày học bạn.', 'Tục ngữ', 1),
(6, 'Tốt gỗ hơn tốt nước sơn.', 'Tục ngữ', 1),
(7, 'Lời nói chẳng mất tiền mua, lựa lời mà nói cho vừa lòng nhau.', 'Ca dao', 2),
(8, 'Công cha như núi Thái Sơn, nghĩa mẹ như nước trong nguồn chảy ra.', 'Ca dao', 2),
(9, 'Đi một ngày đàng, học một sàng khôn.', 'Tục ngữ', 1),
(10, 'Thất bại là mẹ thành công.', 'Tục ngữ', 1),
(11, 'Lá lành đùm lá rách.', 'Tục ngữ', 1),
(12, 'Nhiễu điều phủ lấy giá gương, người trong một nước phải thương nhau cùng.', 'Ca dao', 2),
(13, 'Chớ thấy sóng cả mà ngã tay chèo.', 'Tục ngữ', 1),
(14, 'Cái nết đánh chết cái đẹp.', 'Tục ngữ', 1),
(15, 'Ai ơi bưng bát cơm đầy, dẻo thơm một hạt đắng cay muôn phần.', 'Ca dao', 2),
(16, 'Muốn sang thì bắc cầu kiều, muốn con hay chữ thì yêu lấy thầy.', 'Ca dao', 2),
(17, 'Ăn trông nồi, ngồi trông hướng.', 'Tục ngữ', 1),
(18, 'Nước chảy đá mòn.', 'Tục ngữ', 1),
(19, 'Bầu ơi thương lấy bí cùng, tuy rằng khác giống nhưng chung một giàn.', 'Ca dao', 2))
SELECT i, c, a, t FROM n JOIN s ON s.k = (i - 1) % 20 ORDER BY i;

-- Nhị thập bát tú, Id 1 (Giác) đến 28 (Chẩn) theo dayOfCycle.
CREATE TABLE ThapNhiTinhBatTu (Id INTEGER PRIMARY KEY, Sao TEXT, Detail TEXT);
INSERT INTO ThapNhiTinhBatTu VALUES
(1, 'Giác', '<p>Sao Giác (Mộc): sao tốt.</p><p>Nên: cưới hỏi, xây dựng, khai trương, thi cử.</p><p>Kỵ: an táng, sửa mộ.</p>'),
(2, 'Cang', '<p>Sao Cang (Kim): sao xấu.</p><p>Nên: cắt may, gieo trồng.</p><p>Kỵ: cưới hỏi, xây nhà, khai trương.</p>'),
(3, 'Đê', '<p>Sao Đê (Thổ): sao xấu.</p><p>Nên: việc nhỏ trong nhà.</p><p>Kỵ: khởi công, cưới hỏi, đi thuyền, an táng.</p>'),
(4, 'Phòng', '<p>Sao Phòng (Nhật): sao tốt.</p><p>Nên: cưới hỏi, xây nhà, khai trương, mua đất, an táng.</p><p>Kỵ: đóng giường.</p>'),
(5, 'Tâm', '<p>Sao Tâm (Nguyệt): sao xấu.</p><p>Nên: cúng tế.</p><p>Kỵ: khởi công, cưới hỏi, kiện tụng, an táng.</p>'),
(6, 'Vĩ', '<p>Sao Vĩ (Hỏa): sao tốt.</p><p>Nên: cưới hỏi, xây dựng, khai trương, trổ cửa, an táng.</p><p>Kỵ: may mặc.</p>'),
(7, 'Cơ', '<p>Sao Cơ (Thủy): sao tốt.</p><p>Nên: khởi công, xây nhà, đào mương, an táng.</p><p>Kỵ: đóng giường, đi thuyền.</p>'),
(8, 'Đẩu', '<p>Sao Đẩu (Mộc): sao tốt.</p><p>Nên: xây dựng, sửa chữa, cưới hỏi, may mặc, khai trương.</p><p>Kỵ: đi thuyền.</p>'),
(9, 'Ngưu', '<p>Sao Ngưu (Kim): sao xấu.</p><p>Nên: đi thuyền, cắt may.</p><p>Kỵ: cưới hỏi, xây dựng, khai trương, xuất hành.</p>'),
(10, 'Nữ', '<p>Sao Nữ (Thổ): sao xấu.</p><p>Nên: kết màn, may áo.</p><p>Kỵ: cưới hỏi, khai trương, kiện tụng, an táng.</p>'),
(11, 'Hư', '<p>Sao Hư (Nhật): sao xấu.</p><p>Nên: việc nhỏ trong nhà.</p><p>Kỵ: cưới hỏi, khởi công, khai trương, an táng.</p>'),
(12, 'Nguy', '<p>Sao Nguy (Nguyệt): sao xấu.</p><p>Nên: lót giường.</p><p>Kỵ: dựng nhà, cưới hỏi, đi thuyền, an táng.</p>'),
(13, 'Thất', '<p>Sao Thất (Hỏa): sao tốt.</p><p>Nên: cưới hỏi, xây nhà, khai trương, trồng trọt, an táng.</p><p>Kỵ: đi thuyền.</p>'),
(14, 'Bích', '<p>Sao Bích (Thủy): sao tốt.</p><p>Nên: cưới hỏi, xây dựng, khai trương, xuất hành, an táng.</p><p>Kỵ: đi về hướng Nam.</p>'),
(15, 'Khuê', '<p>Sao Khuê (Mộc): sao xấu.</p><p>Nên: nhập học, cầu công danh.</p><p>Kỵ: khai trương, trổ cửa, an táng.</p>'),
(16, 'Lâu', '<p>Sao Lâu (Kim): sao tốt.</p><p>Nên: cưới hỏi, xây dựng, khai trương, làm cửa, mua bán.</p><p>Kỵ: đi thuyền.</p>'),
(17, 'Vị', '<p>Sao Vị (Thổ): sao tốt.</p><p>Nên: cưới hỏi, khởi công, khai trương, gieo trồng, an táng.</p><p>Kỵ: đi thuyền.</p>'),
(18, 'Mão', '<p>Sao Mão (Nhật): sao xấu.</p><p>Nên: xây tường, làm chuồng.</p><p>Kỵ: cưới hỏi, xây nhà, khai trương, an táng.</p>'),
(19, 'Tất', '<p>Sao Tất (Nguyệt): sao tốt.</p><p>Nên: khởi công, cưới hỏi, đào mương, trồng trọt, an táng.</p><p>Kỵ: đi thuyền.</p>'),
(20, 'Chủy', '<p>Sao Chủy (Hỏa): sao xấu.</p><p>Nên: nhập học.</p><p>Kỵ: khởi công, cưới hỏi, kiện tụng, an táng.</p>'),
(21, 'Sâm', '<p>Sao Sâm (Thủy): sao tốt.</p><p>Nên: xây dựng, khai trương, nhập học, cầu công danh.</p><p>Kỵ: cưới hỏi, an táng.</p>'),
(22, 'Tỉnh', '<p>Sao Tỉnh (Mộc): sao tốt.</p><p>Nên: xây dựng, khai trương, nhập học, làm thủy lợi.</p><p>Kỵ: an táng.</p>'),
(23, 'Quỷ', '<p>Sao Quỷ (Kim): sao xấu.</p><p>Nên: an táng.</p><p>Kỵ: cưới hỏi, khởi công, xây nhà, khai trương.</p>'),
(24, 'Liễu', '<p>Sao Liễu (Thổ): sao xấu.</p><p>Nên: việc nhỏ trong nhà.</p><p>Kỵ: khởi công, cưới hỏi, trổ cửa, an táng.</p>'),
(25, 'Tinh', '<p>Sao Tinh (Nhật): sao xấu.</p><p>Nên: xây phòng mới.</p><p>Kỵ: cưới hỏi, an táng.</p>'),
(26, 'Trương', '<p>Sao Trương (Nguyệt): sao tốt.</p><p>Nên: khởi công, cưới hỏi, khai trương, nhập học, an táng.</p><p>Kỵ: đi thuyền.</p>'),
(27, 'Dực', '<p>Sao Dực (Hỏa): sao xấu.</p><p>Nên: cắt áo.</p><p>Kỵ: cưới hỏi, xây dựng, xuất hành, an táng.</p>'),
(28, 'Chẩn', '<p>Sao Chẩn (Thủy): sao tốt.</p><p>Nên: khởi công, cưới hỏi, khai trương, xuất hành, nhập học.</p><p>Kỵ: đi thuyền.</p>');

-- 12 cung hoàng đạo. icon là tên tệp assets/12ChomSao/<icon>.png.
CREATE TABLE Sao (id INTEGER PRIMARY KEY, name TEXT, time TEXT, icon TEXT, tongquan TEXT, nam TEXT, nu TEXT, tongket TEXT);
INSERT INTO Sao VALUES
(1, 'Bạch Dương', '21/3 - 19/4', 'bachduong', 'Bạch Dương nhiệt huyết, dám nghĩ dám làm, luôn muốn đi đầu.', 'Chàng Bạch Dương thẳng thắn, mạnh mẽ, đôi khi nóng vội.', 'Nàng Bạch Dương năng động, độc lập, không ngại thử thách.', 'Nên học cách kiên nhẫn để giữ được thành quả.'),
(2, 'Kim Ngưu', '20/4 - 20/5', 'kimnguu', 'Kim Ngưu điềm tĩnh, bền bỉ, coi trọng sự ổn định.', 'Chàng Kim Ngưu chung thủy, chăm chỉ, hơi bướng bỉnh.', 'Nàng Kim Ngưu dịu dàng, chu đáo, yêu cái đẹp.', 'Nên cởi mở hơn với những điều mới.'),
(3, 'Song Tử', '21/5 - 20/6', 'songtu', 'Song Tử nhanh nhạy, hoạt ngôn, ham học hỏi.', 'Chàng Song Tử vui tính, linh hoạt, dễ thay đổi ý định.', 'Nàng Song Tử hoạt bát, thông minh, thích giao tiếp.', 'Nên giữ sự tập trung để làm trọn việc đã bắt đầu.'),
(4, 'Cự Giải', '21/6 - 22/7', 'cugiai', 'Cự Giải giàu tình cảm, gắn bó với gia đình.', 'Chàng Cự Giải ân cần, biết chăm lo, dễ tự ái.', 'Nàng Cự Giải hiền hậu, tinh tế, hay lo nghĩ.', 'Nên bớt lo âu và tin vào bản thân hơn.'),
(5, 'Sư Tử', '23/7 - 22/8', 'sutu', 'Sư Tử tự tin, hào phóng, có tố chất lãnh đạo.', 'Chàng Sư Tử rộng lượng, thích được tôn trọng.', 'Nàng Sư Tử nổi bật, nhiệt tình, giàu lòng tự trọng.', 'Nên lắng nghe người khác nhiều hơn.'),
(6, 'Xử Nữ', '23/8 - 22/9', 'xunu', 'Xử Nữ cẩn thận, ngăn nắp, luôn cầu toàn.', 'Chàng Xử Nữ chu đáo, thực tế, hơi khó tính.', 'Nàng Xử Nữ khéo léo, tận tụy, để ý từng chi tiết.', 'Nên dễ dãi hơn với bản thân và mọi người.'),
(7, 'Thiên Bình', '23/9 - 22/10', 'thienbinh', 'Thiên Bình hòa nhã, công bằng, yêu sự cân bằng.', 'Chàng Thiên Bình lịch thiệp, khéo cư xử, hay do dự.', 'Nàng Thiên Bình duyên dáng, tinh tế, ghét xung đột.', 'Nên quyết đoán hơn khi cần lựa chọn.'),
(8, 'Thiên Yết', '23/10 - 21/11', 'thienyet', 'Thiên Yết sâu sắc, mạnh mẽ, có ý chí lớn.', 'Chàng Thiên Yết kín đáo, quyết tâm, giàu cảm xúc.', 'Nàng Thiên Yết cuốn hút, bản lĩnh, sống hết lòng.', 'Nên biết tha thứ để lòng nhẹ nhõm.'),
(9, 'Nhân Mã', '22/11 - 21/12', 'nhanma', 'Nhân Mã lạc quan, yêu tự do, thích khám phá.', 'Chàng Nhân Mã thẳng thắn, vui vẻ, thích đi xa.', 'Nàng Nhân Mã phóng khoáng, hồn nhiên, ham hiểu biết.', 'Nên giữ lời hứa và cân nhắc trước khi nói.'),
(10, 'Ma Kết', '22/12 - 19/1', 'maket', 'Ma Kết nghiêm túc, kiên trì, có trách nhiệm.', 'Chàng Ma Kết chín chắn, tham vọng, ít bộc lộ.', 'Nàng Ma Kết đảm đang, thực tế, đáng tin cậy.', 'Nên dành thời gian nghỉ ngơi và vui chơi.'),
(11, 'Bảo Bình', '20/1 - 18/2', 'baobinh', 'Bảo Bình độc lập, sáng tạo, giàu lý tưởng.', 'Chàng Bảo Bình khác biệt, thân thiện, trọng tự do.', 'Nàng Bảo Bình thông minh, cởi mở, nhiều ý tưởng lạ.', 'Nên gần gũi và bày tỏ cảm xúc nhiều hơn.'),
(12, 'Song Ngư', '19/2 - 20/3', 'songngu', 'Song Ngư mơ mộng, nhân hậu, giàu trực giác.', 'Chàng Song Ngư lãng mạn, hiền lành, dễ xúc động.', 'Nàng Song Ngư dịu dàng, vị tha, giàu trí tưởng tượng.', 'Nên vững vàng hơn trước khó khăn.');

-- Trọn đời: 60 tuổi can chi, id 271..330. cate_id 1..12 theo chi (Tý..Hợi), mỗi chi 5 can.
CREATE TABLE TronDoi (id INTEGER PRIMARY KEY, name TEXT, nam TEXT, nu TEXT, cate_id INTEGER);
INSERT INTO TronDoi
WITH RECURSIVE n(i) AS (SELECT 0 UNION ALL SELECT i + 1 FROM n WHERE i < 59),
can(k, ten) AS (VALUES (0, 'Giáp'), (1, 'Ất'), (2, 'Bính'), (3, 'Đinh'), (4, 'Mậu'), (5, 'Kỷ'), (6, 'Canh'), (7, 'Tân'), (8, 'Nhâm'), (9, 'Quý')),
chi(k, ten, tinh) AS (VALUES
(0, 'Tý', 'lanh lợi, chăm chỉ, biết lo xa'),
(1, 'Sửu', 'cần cù, nhẫn nại, đáng tin cậy'),
(2, 'Dần', 'mạnh mẽ, dũng cảm, thẳng thắn'),
(3, 'Mão', 'hiền hòa, khéo léo, tinh tế'),
(4, 'Thìn', 'tự tin, nhiều hoài bão'),
(5, 'Tỵ', 'sâu sắc, khôn ngoan, điềm tĩnh'),
(6, 'Ngọ', 'nhanh nhẹn, vui vẻ, thích tự do'),
(7, 'Mùi', 'hiền lành, giàu lòng thương người'),
(8, 'Thân', 'thông minh, linh hoạt, khéo ứng biến'),
(9, 'Dậu', 'chu đáo, cẩn thận, thẳng thắn'),
(10, 'Tuất', 'trung thành, chính trực'),
(11, 'Hợi', 'thật thà, rộng lượng, phúc hậu')),
menh(k, ten) AS (VALUES
(0, 'Hải Trung Kim'), (1, 'Lư Trung Hỏa'), (2, 'Đại Lâm Mộc'), (3, 'Lộ Bàng Thổ'), (4, 'Kiếm Phong Kim'),
(5, 'Sơn Đầu Hỏa'), (6, 'Giản Hạ Thủy'), (7, 'Thành Đầu Thổ'), (8, 'Bạch Lạp Kim'), (9, 'Dương Liễu Mộc'),
(10, 'Tuyền Trung Thủy'), (11, 'Ốc Thượng Thổ'), (12, 'Tích Lịch Hỏa'), (13, 'Tùng Bách Mộc'), (14, 'Trường Lưu Thủy'),
(15, 'Sa Trung Kim'), (16, 'Sơn Hạ Hỏa'), (17, 'Bình Địa Mộc'), (18, 'Bích Thượng Thổ'), (19, 'Kim Bạch Kim'),
(20, 'Phú Đăng Hỏa'), (21, 'Thiên Hà Thủy'), (22, 'Đại Trạch Thổ'), (23, 'Thoa Xuyến Kim'), (24, 'Tang Đố Mộc'),
(25, 'Đại Khê Thủy'), (26, 'Sa Trung Thổ'), (27, 'Thiên Thượng Hỏa'), (28, 'Thạch Lựu Mộc'), (29, 'Đại Hải Thủy'))
SELECT 271 + (i % 12) * 5 + (i % 10) / 2,
	can.ten || ' ' || chi.ten,
	'<p>Tuổi ' || can.ten || ' ' || chi.ten || ', mệnh ' || menh.ten || '.</p><p>Nam mạng tuổi ' || chi.ten || ' ' || chi.tinh || '. Thời trẻ nhiều bôn ba, trung vận vững vàng, hậu vận an nhàn.</p><p>Nên giữ chữ tín, chăm lo gia đạo thì công danh bền lâu.</p>',
	'<p>Tuổi ' || can.ten || ' ' || chi.ten || ', mệnh ' || menh.ten || '.</p><p>Nữ mạng tuổi ' || chi.ten || ' ' || chi.tinh || '. Thời trẻ có phần vất vả, trung vận gặp người giúp đỡ, hậu vận sung túc.</p><p>Nên nhẫn nại, hòa thuận trong nhà thì gia đạo êm ấm.</p>',
	i % 12 + 1
FROM n JOIN can ON can.k = i % 10 JOIN chi ON chi.k = i % 12 JOIN menh ON menh.k = i / 2
ORDER BY 1;

-- Loại văn khấn: id 235.. theo thứ tự vankhan_arrays (vị trí + 234).
CREATE TABLE VanKhanType (id INTEGER PRIMARY KEY, name TEXT);
INSERT INTO VanKhanType VALUES
(235, 'Văn khấn gia tiên'),
(236, 'Văn khấn ngày Tết'),
(237, 'Văn khấn đình, đền, chùa'),
(238, 'Văn khấn thần linh'),
(239, 'Văn khấn việc nhà');

-- 63 bài văn khấn; nội dung ghép từ mẫu của từng loại và dịp khấn của từng bài.
CREATE TABLE VanKhan (id INTEGER PRIMARY KEY, name TEXT, content TEXT, cate_id INTEGER);
INSERT INTO VanKhan
WITH mau(cate, dau, cuoi) AS (VALUES
(235, '<p>Nam mô A Di Đà Phật!</p><p>Con kính lạy chín phương Trời, mười phương chư Phật. Con kính lạy các cụ tổ tiên nội ngoại họ hàng.</p><p>Nhân dịp ', ', tín chủ con thành tâm sắm sửa hương hoa, lễ vật dâng lên trước án.</p><p>Cúi xin tổ tiên chứng giám lòng thành, phù hộ cho cả nhà mạnh khỏe, bình an, mọi việc hanh thông.</p><p>Nam mô A Di Đà Phật!</p>'),
(236, '<p>Nam mô A Di Đà Phật!</p><p>Con kính lạy Hoàng thiên Hậu thổ chư vị Tôn thần. Con kính lạy ngài Đông Trù Tư mệnh Táo phủ Thần quân. Con kính lạy các cụ tổ tiên nội ngoại.</p><p>Nhân dịp ', ', tín chủ con cùng toàn gia thành tâm sắm lễ, dâng hương kính mời các vị về chứng giám.</p><p>Cúi xin phù hộ cho gia đình an khang, thịnh vượng, vạn sự tốt lành.</p><p>Nam mô A Di Đà Phật!</p>'),
(237, '<p>Nam mô A Di Đà Phật!</p><p>Con kính lạy mười phương chư Phật, chư vị Bồ Tát, chư Hiền Thánh Tăng. Con kính lạy các vị Thánh thần cai quản nơi tôn nghiêm này.</p><p>Nhân dịp ', ', đệ tử con thành tâm đến nơi đây, kính dâng hương hoa, phẩm vật.</p><p>Cúi xin chư vị chứng giám, gia hộ cho đệ tử cùng gia quyến thân tâm an lạc, tai qua nạn khỏi.</p><p>Nam mô A Di Đà Phật!</p>'),
(238, '<p>Nam mô A Di Đà Phật!</p><p>Con kính lạy Hoàng thiên Hậu thổ chư vị Tôn thần. Con kính lạy ngài Bản cảnh Thành hoàng, ngài Bản xứ Thổ địa, ngài Bản gia Táo quân cùng chư vị Tôn thần.</p><p>Nhân dịp ', ', tín chủ con thành tâm sắm lễ, dâng lên trước án.</p><p>Cúi xin chư vị Tôn thần chứng giám, phù hộ cho gia đình bình an, làm ăn thuận lợi.</p><p>Nam mô A Di Đà Phật!</p>'),
(239, '<p>Nam mô A Di Đà Phật!</p><p>Con kính lạy Hoàng thiên Hậu thổ chư vị Tôn thần. Con kính lạy các ngài Thần linh cai quản trong xứ này. Con kính lạy các cụ tổ tiên nội ngoại.</p><p>Hôm nay là ngày lành tháng tốt, nhân dịp ', ', tín chủ con thành tâm sắm sửa hương hoa, lễ vật dâng lên.</p><p>Cúi xin chư vị chứng giám, phù hộ cho mọi việc suôn sẻ, cả nhà bình an.</p><p>Nam mô A Di Đà Phật!</p>')),
bai(id, name, dip, cate) AS (VALUES
(1, 'Văn khấn gia tiên ngày rằm', 'ngày rằm', 235),
(2, 'Văn khấn gia tiên ngày mùng một', 'ngày mùng một', 235),
(3, 'Văn khấn ngày giỗ đầu', 'giỗ đầu của người đã khuất', 235),
(4, 'Văn khấn ngày giỗ hết', 'giỗ hết của người đã khuất', 235),
(5, 'Văn khấn ngày giỗ thường', 'ngày giỗ của người đã khuất', 235),
(6, 'Văn khấn lễ tiên thường', 'lễ tiên thường trước ngày giỗ', 235),
(7, 'Văn khấn cáo giỗ', 'báo ngày giỗ sắp tới', 235),
(8, 'Văn khấn gia tiên ngày cưới', 'con cháu thành thân', 235),
(9, 'Văn khấn gia tiên khi sinh con', 'gia đình có thêm con cháu', 235),
(10, 'Văn khấn gia tiên khi đi xa', 'con cháu đi làm ăn xa', 235),
(11, 'Văn khấn gia tiên khi thi cử', 'con cháu đi thi', 235),
(12, 'Văn khấn gia tiên lễ Vu Lan', 'lễ Vu Lan báo hiếu', 235),
(13, 'Văn khấn tạ mộ', 'tảo mộ, sửa sang phần mộ', 235),
(14, 'Văn khấn ông Công ông Táo', 'tiễn ông Công ông Táo về trời', 236),
(15, 'Văn khấn tất niên', 'lễ tất niên cuối năm', 236),
(16, 'Văn khấn giao thừa ngoài trời', 'giờ giao thừa, tiễn năm cũ đón năm mới', 236),
(17, 'Văn khấn giao thừa trong nhà', 'giờ giao thừa, đón tổ tiên về ăn Tết', 236),
(18, 'Văn khấn mùng một Tết', 'sáng mùng một Tết', 236),
(19, 'Văn khấn mùng hai Tết', 'ngày mùng hai Tết', 236),
(20, 'Văn khấn mùng ba Tết', 'ngày mùng ba Tết', 236),
(21, 'Văn khấn lễ hóa vàng', 'lễ hóa vàng tiễn tổ tiên sau Tết', 236),
(22, 'Văn khấn rằm tháng Giêng', 'Tết Nguyên Tiêu rằm tháng Giêng', 236),
(23, 'Văn khấn Tết Thanh Minh', 'Tết Thanh Minh', 236),
(24, 'Văn khấn Tết Hàn Thực', 'Tết Hàn Thực mùng ba tháng Ba', 236),
(25, 'Văn khấn Tết Đoan Ngọ', 'Tết Đoan Ngọ mùng năm tháng Năm', 236),
(26, 'Văn khấn Tết Trung Thu', 'Tết Trung Thu rằm tháng Tám', 236),
(27, 'Văn khấn lễ Phật', 'lễ Phật tại chùa', 237),
(28, 'Văn khấn lễ Bồ Tát Quán Thế Âm', 'lễ Bồ Tát Quán Thế Âm', 237),
(29, 'Văn khấn lễ Đức Ông', 'lễ Đức Ông tại chùa', 237),
(30, 'Văn khấn lễ Thánh Hiền', 'lễ Thánh Hiền', 237),
(31, 'Văn khấn lễ Mẫu', 'lễ Mẫu tại đền phủ', 237),
(32, 'Văn khấn lễ Đức Thánh Trần', 'lễ Đức Thánh Trần', 237),
(33, 'Văn khấn tại đình làng', 'lễ tại đình làng', 237),
(34, 'Văn khấn lễ Thành Hoàng', 'lễ Thành Hoàng làng', 237),
(35, 'Văn khấn lễ tại đền', 'lễ tại đền', 237),
(36, 'Văn khấn lễ chùa ngày rằm', 'lễ chùa ngày rằm', 237),
(37, 'Văn khấn lễ chùa ngày mùng một', 'lễ chùa ngày mùng một', 237),
(38, 'Văn khấn lễ Tổ tại chùa', 'lễ chư vị Tổ sư', 237),
(39, 'Văn khấn cầu an tại chùa', 'lễ cầu an đầu năm', 237),
(40, 'Văn khấn Thần Tài, Thổ Địa', 'lễ Thần Tài, Thổ Địa', 238),
(41, 'Văn khấn thần linh ngày rằm', 'ngày rằm', 238),
(42, 'Văn khấn thần linh ngày mùng một', 'ngày mùng một', 238),
(43, 'Văn khấn Thổ Công', 'lễ Thổ Công', 238),
(44, 'Văn khấn lễ tạ đất', 'lễ tạ đất cuối năm', 238),
(45, 'Văn khấn cúng cô hồn', 'cúng cô hồn tháng Bảy', 238),
(46, 'Văn khấn Táo Quân ngày thường', 'lễ Táo Quân', 238),
(47, 'Văn khấn thần sông', 'lễ thần sông', 238),
(48, 'Văn khấn thần núi', 'lễ thần núi', 238),
(49, 'Văn khấn Bà Chúa Kho', 'lễ Bà Chúa Kho', 238),
(50, 'Văn khấn ngày Vía Thần Tài', 'ngày Vía Thần Tài mùng mười tháng Giêng', 238),
(51, 'Văn khấn tạ thần linh cuối năm', 'tạ ơn thần linh cuối năm', 238),
(52, 'Văn khấn động thổ', 'động thổ làm nhà', 239),
(53, 'Văn khấn nhập trạch', 'về nhà mới', 239),
(54, 'Văn khấn khai trương', 'khai trương cửa hàng', 239),
(55, 'Văn khấn cất nóc', 'cất nóc nhà mới', 239),
(56, 'Văn khấn sửa nhà', 'sửa chữa nhà cửa', 239),
(57, 'Văn khấn cúng đầy tháng', 'cháu bé tròn một tháng tuổi', 239),
(58, 'Văn khấn cúng thôi nôi', 'cháu bé tròn một năm tuổi', 239),
(59, 'Văn khấn mua xe mới', 'gia đình mua xe mới', 239),
(60, 'Văn khấn xuất hành', 'xuất hành đi xa', 239),
(61, 'Văn khấn chuyển bàn thờ', 'chuyển bàn thờ sang chỗ mới', 239),
(62, 'Văn khấn lễ ăn hỏi', 'lễ ăn hỏi của con cháu', 239),
(63, 'Văn khấn cầu an cho người ốm', 'cầu an cho người trong nhà đang ốm', 239))
SELECT bai.id, bai.name, mau.dau || bai.dip || mau.cuoi, bai.cate
FROM bai JOIN mau ON mau.cate = bai.cate ORDER BY bai.id;

COMMIT;
